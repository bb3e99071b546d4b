/*
 * Toggles an arbitrary inline HTML tag given at construction. Text counts as formatted when its
 * attributes hold that tag as a key; applying sets the tag to an empty attribute set, and removing
 * deletes the key. The removal list holds only the tag, and no update events are reported.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class CustomInlineUtils extends BasicFormattingUtils
{
    private HTML.Tag tag;

    public CustomInlineUtils(HTML.Tag tag)
    {
        this.tag = tag;
    }

    protected boolean isFormatted(AttributeSet attr)
    {
        Object inline = attr.getAttribute(tag);

        if (inline != null)
        {
            return true;
        }

        return false;
    }

    protected void applyFormat(MutableAttributeSet attr)
    {
        attr.removeAttribute(tag);
        // Removing first replaces any value already stored under the tag.
        attr.addAttribute(tag, new SimpleAttributeSet());
    }

    protected void removeFormat(MutableAttributeSet attr)
    {
        attr.removeAttribute(tag);
    }

    protected List getRemoveVector()
    {
        List remove = new ArrayList(1);
        remove.add(tag);
        return remove;
    }

    public static boolean isCustom(HTMLPane htmlPane, HTML.Tag eTag)
    {
        // A throwaway instance tests the caret character for eTag, so the pane is stored only on
        // that instance.
        return new CustomInlineUtils(eTag).isFormatApplied(htmlPane);
    }

    public Collection getUpdateEvent(HTMLPane pane)
    {
        return Collections.EMPTY_LIST;
    }
}
