package com.evnorex.personal.filter;

import com.evnorex.personal.items.ConfigEntry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import unnamed.StringDecryptor;

/**
 * Filters out items based on boolean status flags associated with a 
 * {@link ConfigEntry}. Supports filtering by visibility, enabled state, 
 * hidden, expanded, selection, and readonly.
 */
public final class FlagFilter implements Timetable
{
    private ConfigEntry source;

    /**
     * Returns true if the source associated with this filter is not marked
     * as {@link ConfigEntry#isVisible() visible}.
     *
     * @return true if not visible, false otherwise
     */
    public boolean notFolder()
    {
        if (source != null)
        {
            return !source.isVisible();
        }
             
        return false;
    }

    /**
     * Creates a filter for the given entry.
     *
     * @param source the entry whose flags are checked
     */
    public FlagFilter(ConfigEntry source)
    {
        this.source = source;
    }

   /**
     * Returns true if the source associated with this filter is not marked
     * as selected.
     *
     * @return true if not selected, false otherwise
     */
    public boolean notHidden()
    {
        if (source != null)
        {
            return !source.isSelected();
        }
            
        return false;
    }

   /**
     * Returns true if the source associated with this filter is not marked
     * as {@link ConfigEntry#isEnabled() enabled}.
     *
     * @return true if not enabled, false otherwise
     */
    public boolean notLocked()
    {
        if (source != null)
        {
            return !source.isEnabled();
        }
           
        return false;
    }

   /**
     * Returns true if the source associated with this filter is not marked
     * as {@link ConfigEntry#isReadonly() readonly}.
     *
     * @return true if not readonly, false otherwise
     */
    public boolean notReadOnly()
    {
        if (source != null)
        {
            return !source.isReadonly();
        }
            
        return false;
    }
    
   /**
     * Returns true if the source associated with this filter is not marked
     * as hidden.
     *
     * @return true if not hidden, false otherwise
     */
    public boolean notLink()
    {
        if (source != null)
        {
            return !source.isHidden();
        }
            
        return false;
    }

   /**
     * Returns true if the source associated with this filter is not marked
     * as expanded.
     *
     * @return true if not expanded, false otherwise
     */
    public boolean notDeleted()
    {
        if (source != null)
        {
            return !source.isExpanded();
        }
            
        return false;
    }

    /**
     * Returns whether the given item should be excluded.
     *
     * @param item the item to evaluate
     * @return {@code true} if item is to be excluded; {@code false} otherwise
     */
    @Override
    public boolean skip(Request item)
    {
        if (item == null) return true;

        String type = item.getType();
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notHidden();
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notLocked();
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notLink();
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notDeleted();
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notFolder();
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            return notReadOnly();
        }

        return true;
    }
}
