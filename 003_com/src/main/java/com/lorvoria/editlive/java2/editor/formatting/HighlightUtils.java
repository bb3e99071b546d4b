/*
 * Applies a background color to text in an HTMLPane and reports the current background as a hex
 * string. Applying writes CSS background-color on both the attribute set and a fresh nested SPAN
 * set that keeps the old span's other properties. Reading does not rely on isFormatted, which
 * always returns false. Instead, getFontColor looks up the background in the input attributes,
 * then the character element, then the paragraph element.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;
import com.lorvoria.editlive.util.StringUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class HighlightUtils extends BasicFormattingUtils implements Toggle {
    /**
     * Color value handed to the style sheet as given. It stays null in instances built with the
     * no-argument constructor.
     */
    private String color;

    public HighlightUtils(String color) {
        this.color = color;
    }

    public HighlightUtils() {
    }

    protected boolean isFormatted(AttributeSet attr) {
        return false;
    }

    /**
     * The old SPAN set is copied without its background, so a new highlight replaces the previous
     * one instead of stacking on it.
     */
    protected void applyFormat(MutableAttributeSet attr) {
        MutableAttributeSet fontAttrs;
        MutableAttributeSet oldFontAttrs = (MutableAttributeSet) attr.getAttribute(HTML.Tag.SPAN);
        attr.removeAttribute(HTML.Tag.SPAN);
        if (oldFontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
        } else {
            fontAttrs = new SimpleAttributeSet(oldFontAttrs);
            fontAttrs.removeAttribute(CSS.Attribute.BACKGROUND_COLOR);
            attr.removeAttribute(HTML.Tag.SPAN);
        }
        getLorvoriaDocument().getStyleSheet().addCSSAttribute(fontAttrs, CSS.Attribute.BACKGROUND_COLOR, color);
        getLorvoriaDocument().getStyleSheet().addCSSAttribute(attr, CSS.Attribute.BACKGROUND_COLOR, color);
        attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
    }

    protected void removeFormat(MutableAttributeSet attr) {
        throw new IllegalStateException("Attempting to remove highlighting.");
    }

    /**
     * Lists the CSS background property, unlike the face and size helpers, which list HTML
     * attributes.
     */
    protected List getRemoveVector() {
        List remove = new ArrayList(1);
        remove.add(CSS.Attribute.BACKGROUND_COLOR);
        return remove;
    }

    /**
     * Tries the caret's input attributes, then the character element, then the paragraph element,
     * and defaults to white. Each found value is cast to Color. Each channel becomes two hex
     * digits, so red 16, green 32, blue 0 gives "#102000".
     */
    public static String getFontColor(HTMLPane htmlPane) {
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        Color bg = (Color) htmlPane.getInputAttributes().getAttribute(StyleConstants.Background);
        if (bg == null) {
            Element elem = doc.getCharacterElement(htmlPane.getCaretPosition());
            bg = (Color) ElementUtils.getStyledAttribute(StyleConstants.Background, htmlPane, elem);
        }
        if (bg == null) {
            Element elem = doc.getParagraphElement(htmlPane.getCaretPosition());
            bg = (Color) ElementUtils.getStyledAttribute(StyleConstants.Background, htmlPane, elem);
        }
        if (bg == null) {
            bg = Color.white;
        }
        return "#" + StringUtils.toTwoDigitHexString(bg.getRed())
                + StringUtils.toTwoDigitHexString(bg.getGreen())
                + StringUtils.toTwoDigitHexString(bg.getBlue());
    }

    /**
     * Emits one TextEvent with code 258 that carries the hex string and -1 as its integer value.
     */
    public Collection getUpdateEvent(HTMLPane pane) {
        return Collections.singleton(new TextEvent(this, 258, getFontColor(pane), -1));
    }

}
