package com.lorvoria.editlive.custom;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A panel that a host program adds to the hyperlink dialog, with a button of its own that shows it.
 */
public interface HyperlinkDialogComponent {

    void setHyperlinkDialog(HyperlinkDialog dialog);

    JComponent getJComponent();

    String getButtonText();

    Icon getButtonImage();

    /** Told when the panel is shown (true) or another is (false). */
    void setActive(boolean active);

    /** @return the link's attributes as this panel sets them, given those the dialog has */
    Map getAttributeMap(HashMap attributes);

    /** Told when the dialog closes. */
    void cleanUp();
}
