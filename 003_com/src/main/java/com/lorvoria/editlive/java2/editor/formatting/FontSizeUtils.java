/*
 * Reads and sets the CSS font size of text in an HTMLPane, on top of BasicFormattingUtils. The
 * size to apply comes from a TextEvent: integers 1 to 7 become CSS keyword sizes, and any other
 * value uses the event's string. Reading works as in the face helper: isFormatted stores the size
 * it sees and always returns false, and getFontSize falls back from direct formatting to styles.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.css.ViewAttributeSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class FontSizeUtils extends BasicFormattingUtils {

    /**
     * Source of the size for applyFormat. It is null in instances used only for reading, so
     * applyFormat must not be called on those.
     */
    private TextEvent event;
    private String size;

    public FontSizeUtils(TextEvent e) {
        size = null;
        this.event = e;
    }

    public FontSizeUtils() {
        size = null;
    }

    /**
     * Unlike the face reader, each call overwrites size. The value left is the one from the last
     * attribute set inspected, and a set without a size resets it to null. A ViewAttributeSet is
     * read through getLiteralValue instead of getAttribute.
     */
    protected boolean isFormatted(AttributeSet attr) {
        Object value;
        if (attr instanceof ViewAttributeSet)
            value = ((ViewAttributeSet) attr).getLiteralValue(CSS.Attribute.FONT_SIZE);
        else
            value = attr.getAttribute(CSS.Attribute.FONT_SIZE);
        if (value != null)
            size = value.toString();
        else
            size = null;
        return false;
    }

    /**
     * Uses the same SPAN replacement as the face helper. Here the size string goes into the span
     * copy directly, while the outer set is updated through the style sheet's addCSSAttribute.
     */
    protected void applyFormat(MutableAttributeSet attr) {
        MutableAttributeSet fontAttrs;
        MutableAttributeSet oldFontAttrs = (MutableAttributeSet) attr.getAttribute(HTML.Tag.SPAN);
        attr.removeAttribute(HTML.Tag.SPAN);
        if (oldFontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
        } else {
            fontAttrs = new SimpleAttributeSet(oldFontAttrs);
            fontAttrs.removeAttribute(CSS.Attribute.FONT_SIZE);
            attr.removeAttribute(HTML.Tag.SPAN);
        }

        String fontSize = getFontSizeFromEvent(event);
        fontAttrs.addAttribute(CSS.Attribute.FONT_SIZE, fontSize);
        LorvoriaStyleSheet ss = (LorvoriaStyleSheet) getLorvoriaDocument().getStyleSheet();
        ss.addCSSAttribute(attr, CSS.Attribute.FONT_SIZE, fontSize);
        attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
    }

    protected void removeFormat(MutableAttributeSet attr) {
        throw new IllegalStateException("Attempting to unapply font formatting.");
    }

    protected List getRemoveVector() {
        List remove = new ArrayList(1);
        remove.add(HTML.Attribute.SIZE);
        return remove;
    }

    /**
     * Can return null when neither direct formatting nor styles give a size, because no default is
     * applied.
     */
    public static String getFontSize(HTMLPane htmlPane) {
        FontSizeUtils utils = new FontSizeUtils(null);
        utils.isFormatApplied(htmlPane);
        if (utils.size == null) {
            utils.isStyleApplied(htmlPane);
        }
        return utils.size;
    }

    public Collection getUpdateEvent(HTMLPane pane) {
        return Collections.singleton(new TextEvent(this, 20, getFontSize(pane), -1));
    }

    /**
     * Maps the event's integer to CSS keywords: for example, 3 gives "small" and 7 gives
     * "xx-large". Any other value, such as 0, 8 or -1, returns the event's string unchanged, for
     * example "12pt".
     */
    public static String getFontSizeFromEvent(TextEvent event) {
        int jdkSize = event.getExtraInt();
        String size;
        switch (jdkSize) {
            case 1:
                size = "xx-small";
                break;
            case 2:
                size = "x-small";
                break;
            case 3:
                size = "small";
                break;
            case 4:
                size = "medium";
                break;
            case 5:
                size = "large";
                break;
            case 6:
                size = "x-large";
                break;
            case 7:
                size = "xx-large";
                break;
            default:
                size = event.getExtraString();
                break;
        }
        return size;
    }
}
