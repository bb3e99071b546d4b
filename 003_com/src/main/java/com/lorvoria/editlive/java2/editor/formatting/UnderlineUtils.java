/*
 * Underline toggle in a BasicFormattingUtils subclass, supplying the underline-specific test, add
 * and strip steps; the static helpers run the inherited isFormatApplied and isStyleApplied on a
 * fresh instance. Underline counts when CSS text-decoration equals "underline" at top level or in
 * a nested SPAN set, or when a U tag key is present. getUpdateEvent turns the character or
 * paragraph-style state into a single TextEvent.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class UnderlineUtils extends BasicFormattingUtils implements Toggle
{

    public static boolean isUnderline(HTMLPane htmlPane)
    {
        return (new UnderlineUtils()).isFormatApplied(htmlPane);
    }

    public static boolean isStyleUnderline(HTMLPane htmlPane)
    {
        return (new UnderlineUtils()).isStyleApplied(htmlPane);
    }

    /**
     * The comparison is an exact string match, so a value such as "underline overline" does not
     * count as underlined.
     */
    protected boolean isFormatted(AttributeSet attr)
    {
        Object fontStyle = attr.getAttribute(CSS.Attribute.TEXT_DECORATION);

        if(fontStyle != null)
        {
            if(fontStyle.toString().equals("underline"))
            {
                return true;
            }
        }
        // A nested SPAN set carries its own CSS, so its text-decoration is checked the same way as
        // the top level.
        MutableAttributeSet fontAttrs = (MutableAttributeSet) attr.getAttribute(HTML.Tag.SPAN);
        if (fontAttrs != null)
        {
            fontStyle = fontAttrs.getAttribute(CSS.Attribute.TEXT_DECORATION);
            if (fontStyle != null)
            {
                if (fontStyle.toString().equals("underline"))
                {
                    return true;
                }
            }
        }

        return (attr.getAttribute(HTML.Tag.U) != null);
    }

    protected void applyFormat(MutableAttributeSet attr)
    {
        String cssValue = "underline";
        applyTextDecoration(attr, cssValue );
    }

    /**
     * The SPAN set is edited on a copy; both the StyleConstants underline flag and text-decoration
     * are cleared, then the copy is stored back, or SPAN is removed if it ends up empty.
     */
    protected void removeFormat(MutableAttributeSet attr)
    {
        MutableAttributeSet fontAttrs = (MutableAttributeSet) attr.getAttribute(HTML.Tag.SPAN);
        if (fontAttrs != null)
        {
            fontAttrs = new SimpleAttributeSet(fontAttrs);

            StyleConstants.setUnderline(fontAttrs, false);
            fontAttrs.removeAttribute(CSS.Attribute.TEXT_DECORATION);

            if (fontAttrs.getAttributeCount() == 0)
            {
                attr.removeAttribute(HTML.Tag.SPAN);
            }
            else
            {
                attr.addAttribute(HTML.Tag.SPAN,fontAttrs);
            }
        }
        // Remove every form isFormatted recognises, so the text no longer reads as underlined.
        attr.removeAttribute(HTML.Tag.U);
        attr.removeAttribute(CSS.Attribute.TEXT_DECORATION);
        attr.removeAttribute(StyleConstants.Underline);
    }

    /**
     * The keys stripped from character runs: the U tag, CSS text-decoration and the StyleConstants
     * underline key, matching the top-level removals in removeFormat.
     */
    protected List getRemoveVector(){
        List remove = new ArrayList(3);
        remove.add(HTML.Tag.U);
        remove.add(CSS.Attribute.TEXT_DECORATION);
        remove.add(StyleConstants.Underline);
        return remove;
    }

    /**
     * Either character-level or paragraph-style underline yields the "on" event id; only when both
     * are absent is the other id sent.
     */
    public Collection getUpdateEvent(HTMLPane pane)
    {
       int event;

        if ((isUnderline(pane)) || (isStyleUnderline(pane)))
        {
            event = 24;
        }
        else
        {
            event = 23;
        }
        
        return Collections.singleton(new TextEvent(this, event , null, -1));
    }

}
