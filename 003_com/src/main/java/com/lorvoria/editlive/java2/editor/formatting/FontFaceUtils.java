/*
 * Reads and sets the font family of text in an HTMLPane, on top of the shared BasicFormattingUtils
 * behaviour. isFormatted records the first face it sees and always returns false, so reading picks
 * up the face as a side effect of the inherited checks. Applying writes the face as CSS
 * font-family onto both the attribute set and the nested SPAN set that replaces any previous one.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class FontFaceUtils extends BasicFormattingUtils {

    /**
     * The face to apply or, in an instance built with null, the first face found while inspecting
     * attributes. Once set, later attribute sets never overwrite it.
     */
    private String face;

    public FontFaceUtils(String face) {
        this.face = face;
    }

    public FontFaceUtils() {
    }

    private String getFace() {
        return face;
    }

    /**
     * Checks direct formatting first and styles only if no face was found. Falls back to "Times
     * New Roman" when neither supplies one.
     */
    public static String getFontFace(HTMLPane htmlPane) {
        FontFaceUtils utils = new FontFaceUtils(null);
        utils.isFormatApplied(htmlPane);
        String face = utils.getFace();
        if (face == null) {
            utils.isStyleApplied(htmlPane);
            face = utils.getFace();
        }
        if (face == null)
            face = "Times New Roman";
        return face;
    }

    /**
     * Within one set, a CSS font-family takes precedence over a FONT tag's face attribute, because
     * face is filled only while it is still null.
     */
    protected boolean isFormatted(AttributeSet attr) {
        Object fontFamily = attr.getAttribute(CSS.Attribute.FONT_FAMILY);

        if (face == null && fontFamily != null)
            face = fontFamily.toString();

        AttributeSet fontAttr = (AttributeSet) attr.getAttribute(HTML.Tag.FONT);
        if (fontAttr != null) {
            Object fontFace = fontAttr.getAttribute(HTML.Attribute.FACE);
            if (face == null && fontFace != null)
                face = fontFace.toString();
        }

        return false;
    }


    /**
     * Copies the old SPAN attributes minus any family, so other span properties such as a size
     * survive. The new family is then added to both the copy and the outer set.
     */
    protected void applyFormat(MutableAttributeSet attr) {
        MutableAttributeSet fontAttrs;
        MutableAttributeSet oldFontAttrs = (MutableAttributeSet) attr.getAttribute(HTML.Tag.SPAN);
        attr.removeAttribute(HTML.Tag.SPAN);
        if (oldFontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
        } else {
            fontAttrs = new SimpleAttributeSet(oldFontAttrs);
            fontAttrs.removeAttribute(CSS.Attribute.FONT_FAMILY);
            attr.removeAttribute(HTML.Tag.SPAN);
        }

        LorvoriaStyleSheet ss = (LorvoriaStyleSheet) getLorvoriaDocument().getStyleSheet();
        ss.addCSSAttributeFromHTML(fontAttrs, CSS.Attribute.FONT_FAMILY, face);
        ss.addCSSAttributeFromHTML(attr, CSS.Attribute.FONT_FAMILY, face);
        attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
    }

    protected void removeFormat(MutableAttributeSet attr) {
        throw new IllegalStateException("Unapply font face should never be called.");
    }

    protected List getRemoveVector() {
        List remove = new ArrayList(1);
        remove.add(HTML.Attribute.FACE);
        return remove;
    }

    /**
     * Wraps the current face in one TextEvent with code 22 and -1 as its integer value.
     */
    public Collection getUpdateEvent(HTMLPane pane) {
        return Collections.singleton(new TextEvent(this, 22, getFontFace(pane), -1));
    }
}
