package com.evnorex.personal.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.personal.content.PairSource;
import com.evnorex.store.result.Item;
import com.evnorex.store.result.ItemList;
import com.evnorex.store.result.PageSource;
import com.evnorex.store.result.Rule;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 * Filter that keeps only items whose keys match one of the given nodes.
 * <p>
 * {@link #copyFiltered(PageSource)} copies a
 * {@link com.evnorex.store.result.PageSource PageSource} with all
 * other items removed.
 */
public final class TreeCopyFilter implements Rule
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
    public boolean isFiltered(Item item)
    {
        if (item == null) return true;
                
        String type = item.getType();
        if (type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")))
        {
            return containsNode(item.getName());
        }
        
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getValue());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getValue());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return containsNode(src.getValue());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            String hexKey = item.getName();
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
    public PageSource copyFiltered(PageSource src)
    {
        if (src == null) return null;
        
        log.info(StringDecryptor.decryptXorString("") + src.getName());
        
        PageSource retVal = new PageSource(src.getKey());
        
        for (int i = 0; i < src.getEntryCount(); i++)
        {
            retVal.addEntry(src.getEntry(i));
        }
        
        Enumeration lists = src.getLists();
        if (lists != null)
        {
            while (lists.hasMoreElements())
            {
                ItemList list = (ItemList)lists.nextElement();
                try
                {
                    ItemList newList = new ItemList(list.getName(), 
                        list.getTitle(), list.getKind());
                    
                    for (int i = 0; i < list.size(); i++)
                    {
                        Item item = list.get(i);
                        
                        log.debug(StringDecryptor.decryptXorString("") 
                           + item.getName() +
                           StringDecryptor.decryptXorString("") + item.getTitle() +
                           StringDecryptor.decryptXorString("") + item.getType() +
                           StringDecryptor.decryptXorString("") + item.getWeight());
                        
                        if (!isFiltered(item))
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
                        retVal.addList(newList);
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
