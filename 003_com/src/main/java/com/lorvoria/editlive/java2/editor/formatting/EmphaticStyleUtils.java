/*
 * Toggles bold or italic through an EmphaticStyle, which supplies the CSS attribute and value, the
 * physical and logical tags, the removal list and the on and off event codes. Text counts as
 * formatted if it carries the CSS value or either tag. Applying writes the chosen tag plus the CSS
 * value. The four-argument performAction stores the logical-or-physical choice and then runs the
 * shared toggle. A plain call reuses the last stored choice, which starts as logical.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class EmphaticStyleUtils extends BasicFormattingUtils implements Toggle
{
    private EmphaticStyle style;

    public static final EmphaticStyleUtils italic()
    {
        return new EmphaticStyleUtils(EmphaticStyle.ItalicStyle);
    }

    public static final EmphaticStyleUtils bold()
    {
        return new EmphaticStyleUtils(EmphaticStyle.BoldStyle);
    }

    public EmphaticStyleUtils(EmphaticStyle style)
    {
        this.style = style;
    }

    protected boolean isFormatted(AttributeSet attr)
    {
        Object fontStyle = attr.getAttribute(style.getCssAttribute());

        // Compared as strings because the stored value and the style's value need not be the same
        // object.
        if ( fontStyle != null && fontStyle.toString().equals(style.getCssValue().toString()))
            return true;

        return (attr.getAttribute(style.getPhysicalTag()) != null
                || attr.getAttribute(style.getLogicalTag()) != null);
    }

    /**
     * Kept between calls, so it affects later toggles made through the inherited three-argument
     * performAction.
     */
    private boolean useLogicalTag = true;

    public void performAction(final DocumentModifier modifier, final HTMLPane htmlPane, LorvoriaEditorKit htmlKit, boolean useLogicalTag)
    {
        this.useLogicalTag = useLogicalTag;
        super.performAction(modifier, htmlPane, htmlKit);
    }

    protected void applyFormat(MutableAttributeSet attr)
    {
        // Clears every form first, so switching between logical and physical tags never leaves
        // both on the text.
        removeFormat(attr);
        HTML.Tag tag;
        if (this.useLogicalTag) {
            tag = style.getLogicalTag();
        } else {
            tag = style.getPhysicalTag();
        }
        attr.addAttribute(
                tag, new SimpleAttributeSet());
        // The CSS value is written alongside the tag. getLorvoriaDocument relies on performAction
        // having set the pane first.
        getLorvoriaDocument().getStyleSheet().addCSSAttribute(
                attr, style.getCssAttribute(), style.getCssValue().toString());
    }

    protected void removeFormat(MutableAttributeSet attr)
    {
        attr.removeAttributes(Collections.enumeration(style.getRemoveVector()));
    }

    public List getRemoveVector()
    {
        return style.getRemoveVector();
    }

    public Collection getUpdateEvent(HTMLPane pane)
    {
        int event;
        // Reports on if either the caret character or the resolved style-sheet rules show the
        // style.
        if (!isFormatApplied(pane) && !isStyleApplied(pane))
        {
            event = style.getUpdateOffEvent();
        }
        else
        {
            event = style.getUpdateOnEvent();
        }

        return Collections.singleton(
                new TextEvent(this, event, null, -1));
    }

}
