package com.evnorex.personal.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.io.File;
import java.util.Date;

import unnamed.StringDecryptor;

/**
 * Rule for filtering items based on their modification or creation date.
 * <p>
 * Items dated on or after a threshold date are kept; items dated before
 * it, or without a known date, are excluded.
 */
public final class DateFilter implements Timetable
{
    /**
     * The document facade for fetching modification times.
     */
    protected DocumentFacade manager;

    /**
     * The date threshold; items dated before this date are excluded.
     */
    protected Date threshold;

    /**
     * Returns whether the given item should be excluded based on its 
     * date.
     *
     * @param item the item to evaluate
     * @return {@code false} if no threshold is set or the item is dated on
     * or after the threshold; {@code true} otherwise
     */
    @Override
    public boolean skip(Request item)
    {
        if (threshold == null) return false;

        Date threshDate = threshold, refDate = extractDate(item);
        if (refDate != null && (threshDate.equals(refDate) 
            || threshDate.before(refDate)))
        {
            return false;
        }

        return true;
    }

    public DateFilter(DbProvider dbProvider, Date endDate)
    {
        this.manager = DocumentFacade.fromProvider(dbProvider);
        this.threshold = endDate;
    }

    /**
     * Determines and returns the applicable modification or creation 
     * date for a given item based on its type.
     *
     * @param item the item being evaluated
     * @return the date associated with the item, or null if none is found
     */
    protected Date extractDate(Request item)
    {
        Date retVal = null;

        String type = item.getType();
        if (type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")))
        {
            com.evnorex.common.node.Node2 node = DocumentFacade.getNodeByKey(item.getValue());

            if (node != null)
            {
                Thought source = manager.findOrCreate(node, false, false);
                if (source != null)
                {
                    retVal = manager.getModifiedDate(node);
                }
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                com.evnorex.common.node.Node2 node = DocumentFacade.getNodeByKey(src.getText());
                if (node != null)
                {
                    Thought source = manager.findOrCreate(node, false, false);
                    if (source != null)
                    {
                        retVal = manager.getModifiedDate(node);
                    }
                }
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                com.evnorex.common.node.Node2 node = DocumentFacade.getNodeByKey(src.getText());
                if (node != null)
                {
                    Thought source = manager.findOrCreate(node, false, false);
                    if (source != null)
                    {
                        retVal = manager.getModifiedDate(node);
                    }
                }
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                com.evnorex.common.node.Node2 node = DocumentFacade.getNodeByKey(src.getText());
                int key = Integer.parseInt(item.getValue());

                if (node != null)
                {
                    Thought source = manager.findOrCreate(node, false, false);
                    if (source != null)
                    {
                        File file = manager.getFile(key);
                        if (file != null)
                        {
                            retVal = new Date(file.lastModified());
                        }
                        else
                        {
                            retVal = manager.getModifiedDate(node);
                        }
                    }
                }
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                int key = Integer.parseInt(src.getText());
                RecordInfo cn = manager.getRecord(key);
                if (cn != null)
                {
                    retVal = cn.createdAt;
                }
            }
        }

        return retVal;
    }
}
