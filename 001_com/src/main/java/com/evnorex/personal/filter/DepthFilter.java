package com.evnorex.personal.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.content.PairSource;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Timetable;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Rule for filtering out items that are not within a specified depth
 * of a root node.
 */
public final class DepthFilter implements Timetable
{
    /**
     * Logger for this class.
     */
    static final org.slf4j.Logger log = 
            org.slf4j.LoggerFactory.getLogger(DepthFilter.class);

    /**
     * The root node from which depth is measured.
     */
    protected Thought root;

    /**
     * Maximum allowed depth for tree traversal.
     */
    protected int depth;

    /**
     * Configures the maximum traversal depth allowed by this filter.
     * Negative values are ignored.
     *
     * @param depth the desired depth
     */
    public void setDepth(int depth)
    {
        if (depth >= 0)
        {
            this.depth = depth;
        }
    }

    /**
     * Recursively checks whether the target can be reached from the
     * start node within the given number of levels.
     *
     * @param start the current node being examined
     * @param target the target node to find as a descendant
     * @param levels the remaining depth allowed for exploration
     * @return true if node is found within allowed depth; false otherwise
     */
    private boolean isDescendant(com.evnorex.common.node.Node2 start, com.evnorex.common.node.Node2 target, int levels)
    {
        if (levels > 0)
        {
            DocumentFacade manager = DocumentFacade.fromSource(root);
            
            if (DocumentFacade.isVirtual(target))
            {
                Vector entries = manager.getSortedViews(start);
                int count = entries.size();
                
                for (int i = 0; i < count; i++)
                {
                    LineEntry entry = (LineEntry)entries.get(i);
                    if (entry.getKey() == DocumentFacade.getRootId(target))
                    {
                        return true;
                    }
                }
            }
            
            try
            {
                Enumeration children = manager.enumerateLinks(start);
                if (children != null)
                {
                    while (children.hasMoreElements())
                    {
                        Thought child = 
                            (Thought)children.nextElement();
                        
                        if (child.getKey().toString().equals(target.toString()))
                        {
                            return true;
                        } 
                        if (isDescendant(child.getKey(), target, levels - 1))
                        {
                            return true;
                        }
                    }
                }
            }
            catch (Exception err)
            {    
                log.error(StringDecryptor.decryptXorString(""), err);
            }
        }

        return false;
    }

    /**
     * Determines whether the given item lies within the allowed depth.
     *
     * @param item the item to evaluate
     * @return true if the item is NOT within depth; false otherwise
     */
    @Override
    public boolean skip(Request item)
    {
        if (item == null) return true;

        String type = item.getType();
        if (type == null)
        {
            type = StringDecryptor.decryptXorString("");
            log.error(StringDecryptor.decryptXorString(""), 
                new Exception(StringDecryptor.decryptXorString("")));
        }

        if (type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")) 
            || type.equals(StringDecryptor.decryptXorString("")))
        {
            String target = item.getValue();
            return isExcluded(target, true);
        }
        
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = 
                    item.getAttribute(StringDecryptor.decryptXorString(""));
            
            if (src != null)
            {
                String target = src.getText();
                return isExcluded(target, true);
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            TemplateValue src = 
                    item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                String target = src.getText();
                return isExcluded(target, true);
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            if (FileDialogs.isEmbeddedMode())
            {
                String target = item.getNode().toString();
                return isExcluded(target, true);
            }
            
            TemplateValue src = 
                    item.getAttribute(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                String target = src.getText();
                return isExcluded(target, true);
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            String hexKey = item.getValue();

            com.evnorex.common.node.Node2[] keys = PairSource.split(hexKey);
            
            if (!isExcluded(keys[0].toString(), false))
            {  
                return false;
            }
            else if (!isExcluded(keys[1].toString(), false))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Determines if an item with a given key should be excluded based on
     * depth from the root node.
     *
     * @param key the key of the content to check
     * @param self whether to allow the root key itself
     * @return true if the key is excluded; false if allowed
     */
    private boolean isExcluded(String key, boolean self)
    {
        if (key == null) return true;

        DocumentFacade.fromSource(root);
        com.evnorex.common.node.Node2 target = DocumentFacade.getNodeByKey(key);

        if (root == null || target == null) return true;

        if (self)
        {
            if (root.getKey().toString().equals(target.toString()))
            {
                return false;
            }
        }
        
        if (isDescendant(target, root.getKey(), depth))
        {
            return false;
        }
        
        return true;
    }

    /**
     * Constructs a depth filter rooted at a specific node with a 
     * given depth.
     *
     * @param root the root node
     * @param depth the maximum allowed depth
     */
    public DepthFilter(Thought root, int depth)
    {
        this.root = root;
        this.depth = 0;

        setDepth(depth);
    }

    /**
     * Returns the maximum traversal depth.
     *
     * @return the maximum depth
     */
    public int getDepth()
    {
        return depth;
    }

    /**
     * Filters out items from the given page source that are beyond
     * the configured depth.
     *
     * @param src the original page source
     * @return a new Entry containing only items within depth;
     *         null if input is null
     */
    public Entry filterTree(Entry src)
    {
        if (src == null) return null;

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
                    ConfigEntry newList = 
                        new ConfigEntry(list.getName(), list.getMode(), 
                            list.getFlag());
                    
                    for (int i = 0; i < list.size(); i++)
                    {
                        Request item = list.get(i);
                        if (!skip(item))
                        {
                            newList.add(item);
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
}
