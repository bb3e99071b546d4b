/*
 * Applies a text colour and reports the colour at the caret. isFormatted returns false, so the
 * shared toggle in the base class applies the colour on every call and never removes it. With a
 * selection, the colour goes through the modifier, which also clears both the HTML and CSS colour
 * keys; without one, it goes into the input attributes. useFontTag chooses between a FONT tag with
 * a colour attribute and a nested SPAN with a CSS colour, and both ways also put the CSS colour on
 * the outer set.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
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

public class FontColorUtils extends BasicFormattingUtils implements Toggle
{
    /**
     * Written to the attributes exactly as given; it is null when the no-argument constructor is
     * used.
     */
    private String color;
    private boolean useFontTag = false;

    public FontColorUtils(String color)
    {
        this.color = color;
    }

    public FontColorUtils()
    {

    }

    public FontColorUtils(String string, boolean useFontTag)
    {
        this(string);
        this.useFontTag = useFontTag;
    }

    /**
     * Always false, so performAction takes the apply path and removeFormat is never reached from
     * the toggle.
     */
    protected boolean isFormatted(AttributeSet attr)
    {
        return false;
    }

    /**
     * Looks in the input attributes, then the caret's character element, then its paragraph, and
     * falls back to black when all three give no colour.
     */
    public static String getFontColor(HTMLPane htmlPane)
    {
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        int caretPosition = htmlPane.getCaretPosition();
        // The pending input colour wins, so a colour just picked with no text typed yet is the one
        // reported.
        Color fg = (Color) htmlPane.getInputAttributes().getAttribute(StyleConstants.Foreground);


        // see if its a character change
        if (fg == null)
        {
            Element elem = doc.getCharacterElement(caretPosition);
            fg = (Color) ElementUtils.getStyledAttribute(StyleConstants.Foreground, htmlPane, elem);
        }

        // see if its a paragraph Change
        if (fg == null)
        {
            Element elem = doc.getParagraphElement(caretPosition);
            fg = (Color) ElementUtils.getStyledAttribute(StyleConstants.Foreground, htmlPane, elem);
        }

        // use the default colour
        if (fg == null)
        {
            fg = Color.black;
        }

        // Each channel is 0 to 255 and is written as two hex digits, so a channel of 10 still
        // takes two characters after the "#".
        return new StringBuffer().append("#").
                append(StringUtils.toTwoDigitHexString(fg.getRed())).
                append(StringUtils.toTwoDigitHexString(fg.getGreen())).
                append(StringUtils.toTwoDigitHexString(fg.getBlue())).
                toString();
    }

    protected void applyFormat(MutableAttributeSet attr)
    {
        if (useFontTag)
            applyColorToFont(attr);
        else
            applyColorToSpan(attr);
    }

    /**
     * The old span set is copied and its colour dropped, so the new colour replaces the old one
     * rather than sitting beside it.
     */
    private void applyColorToSpan(MutableAttributeSet attr) {
        MutableAttributeSet oldFontAttrs = (MutableAttributeSet)attr.getAttribute(HTML.Tag.SPAN);
        attr.removeAttribute(HTML.Tag.SPAN);
        MutableAttributeSet fontAttrs;
        if (oldFontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
        } else {
            fontAttrs = new SimpleAttributeSet(oldFontAttrs);
            fontAttrs.removeAttribute(CSS.Attribute.COLOR);
            attr.removeAttribute(HTML.Tag.SPAN);
        }
        LorvoriaStyleSheet ss = (LorvoriaStyleSheet)getLorvoriaDocument().getStyleSheet();
        ss.addCSSAttribute(fontAttrs, CSS.Attribute.COLOR, color);
        
        ss.addCSSAttribute(attr, CSS.Attribute.COLOR, color);
        
        attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
    }

    private void applyColorToFont(MutableAttributeSet attr) {
        // An existing FONT set is changed in place; a new one is added only when none is present.
        MutableAttributeSet fontAttrs = (MutableAttributeSet)attr.getAttribute(HTML.Tag.FONT);
        if (fontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
            attr.addAttribute(HTML.Tag.FONT, fontAttrs);
        }
        fontAttrs.addAttribute(HTML.Attribute.COLOR, color);
        LorvoriaStyleSheet ss = (LorvoriaStyleSheet)getLorvoriaDocument().getStyleSheet();
        ss.addCSSAttributeFromHTML(attr, CSS.Attribute.COLOR, color);
    }

    protected void removeFormat(MutableAttributeSet attr)
    {

    }

    /**
     * Both the HTML and CSS colour keys are listed, so colour from either earlier form is cleared
     * over the range.
     */
    protected List getRemoveVector()
    {
        List list = new ArrayList(1);
        list.add(HTML.Attribute.COLOR);
        list.add(CSS.Attribute.COLOR);
        return list;
    }

    /**
     * The event carries the caret colour string from getFontColor as its payload.
     */
    public Collection getUpdateEvent(HTMLPane pane)
    {
        return Collections.singleton(
                new TextEvent(this,
                        257, getFontColor(pane), -1));
    }


}
