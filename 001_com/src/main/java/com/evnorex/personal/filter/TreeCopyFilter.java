package com.evnorex.personal.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.content.PairSource;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Timetable;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 * Filter that keeps only items whose keys match one of the given nodes.
 * <p>
 * {@link #copyFiltered(Entry)} copies a
 * {@link com.evnorex.query.result.Entry Entry} with all
 * other items removed.
 */
public final class TreeCopyFilter implements Timetable
{
    static final org.slf4j.Logger log = 
            org.slf4j.LoggerFactory.getLogger(TreeCopyFilter.class);

    /**
     * Array of nodes whose keys items are compared against.
     */
    protected Thought[] nodes;

    /**
     * Checks whether the given key matches any of the nodes.
     *
     * @param key the key to check
     * @return false if the key matches one of the nodes; true otherwise
     */
    private boolean containsNode(String key)
    {
        if (key == null || nodes == null || nodes.length <= 0) return true;      
        
        for (int i = 0; i < nodes.length; i++)
        {
            if (nodes[i].getKey().toString().equals(key))
            {
                return false;
            }
        }
       
        return true;
    }

    /**
     * Returns whether the given item should be excluded because it
     * matches none of the nodes.
     *
     * @param item the item to check
     * @return true if the item should be excluded; false otherwise
     */
    @Override
    public boolean skip(Request item)
    {
        if (item == null) return true;
                
        String type = item.getType();
        if (type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")))
        {
            return containsNode(item.getValue());
        }
        
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getText());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            String hexKey = item.getValue();
            com.evnorex.common.node.Node2[] keys = PairSource.split(hexKey);
            
            if (!containsNode(keys[0].toString()))
            { 
                return false;
            }
            else if (!containsNode(keys[1].toString()))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns a copy of the given page source containing only the items
     * that pass this filter.
     *
     * @param src the page source to filter
     * @return filtered page source; null if input is null
     */
    public Entry copyFiltered(Entry src)
    {
        if (src == null) return null;
        
        log.info(StringDecryptor.decryptXorString("") + src.getName());
        
        Entry retVal = new Entry(src.getName());
        
        for (int i = 0; i < src.size(); i++)
        {
            retVal.add(src.get(i));
        }
        
        Enumeration lists = src.elements();
        if (lists != null)
        {
            while (lists.hasMoreElements())
            {
                ConfigEntry list = (ConfigEntry)lists.nextElement();
                try
                {
                    ConfigEntry newList = new ConfigEntry(list.getName(), 
                        list.getMode(), list.getFlag());
                    
                    for (int i = 0; i < list.size(); i++)
                    {
                        Request item = list.get(i);
                        
                        log.debug(StringDecryptor.decryptXorString("") 
                           + item.getValue() +
                           StringDecryptor.decryptXorString("") + item.getLabel() +
                           StringDecryptor.decryptXorString("") + item.getType() +
                           StringDecryptor.decryptXorString("") + item.getWeight());
                        
                        if (!skip(item))
                        {
                            log.info(StringDecryptor.decryptXorString(""));
                            newList.add(item);
                        }
                        else
                        {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                    }
                    
                    if (newList.size() > 0)
                    {
                        retVal.add(newList);
                    }
                }
                catch (Exception io)
                {
                    log.error(StringDecryptor.decryptXorString(""), io);
                }
                
            }
        }
        
        return retVal;
    }
    
    /**
     * Constructs a copy filter for specified nodes.
     *
     * @param nodes the nodes to match items against
     */
    public TreeCopyFilter(Thought[] nodes)
    {
        this.nodes = nodes;
    }
}
