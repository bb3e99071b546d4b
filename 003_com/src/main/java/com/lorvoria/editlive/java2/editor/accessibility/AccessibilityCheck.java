package com.lorvoria.editlive.java2.editor.accessibility;

import com.lorvoria.editlive.java2.config.ConfigItem;

import java.util.Collection;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;

/**
 * One accessibility check, run over each element of a document and then once at its end.
 */
public interface AccessibilityCheck {

    /** @return the {@link AccessibilityError}s the element gives rise to */
    Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException;

    /** @return the errors found once the whole document has been seen */
    Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException;

    /** Reads the check's settings from its configuration. */
    void updateSettingsFromConfig(ConfigItem config);
}
