package com.evnorex.personal.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.content.PairSource;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Filters out items whose related nodes do not include the source node.
 */
public final class NodeFilter implements Timetable
{
    /**
     * Document facade for node-related queries.
     */
    protected DocumentFacade manager;

    /**
     * The source node used for comparison.
     */
    protected Thought node;

    /**
     * Checks whether the source node is among the nodes related to the
     * given key.
     *
     * @param key the node key to check
     * @return false if the source node is found; true otherwise
     */
    private boolean containsEntry(String key)
    {
        Vector pairs = manager.getAllItems(
            DocumentFacade.getNodeByKey(key), true);
        
        if (pairs == null) return true;

        int count = pairs.size();
        for (int i = 0; i < count; i++)
        {
            Thought entry = (Thought)pairs.get(i);
            if (entry.getKey().equals(node.getKey()))
            {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Determines if an item should be excluded based on whether the
     * source node is related to its key.
     *
     * @param item the item to evaluate
     * @return true if the item should be filtered out; false otherwise
     */
    @Override
    public boolean skip(Request item)
    {
        if (node == null) return false;
        if (item == null) return true;

        String type = item.getType();
        if (type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")))
        {
            return containsEntry(item.getValue());
        }
        
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsEntry(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsEntry(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsEntry(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            com.evnorex.common.node.Node2[] keys = PairSource.split(item.getValue());
            
            if (!containsEntry(keys[0].toString()))
            {
                return false;
            }
            else if (!containsEntry(keys[1].toString()))
            {
                return false;
            }
        }
        
        return true;
    }

    public NodeFilter(Thought node)
    {
        this.manager = DocumentFacade.fromSource(node);
        this.node = node;
    }
}
