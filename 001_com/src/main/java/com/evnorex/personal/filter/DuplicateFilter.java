package com.evnorex.personal.filter;

import com.evnorex.config.format.DictionarySource;
import com.evnorex.store.result.Item;
import com.evnorex.store.result.ItemList;
import com.evnorex.store.result.Rule;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Rule that filters out items whose key value has already been seen.
 * <p>
 * {@link #clear()} resets the set of previously reported values. Also
 * provides a utility method to compare two {@link ItemList ItemLists}
 * for duplicate entries.
 */
public final class DuplicateFilter implements Rule
{
    /**
     * Pool of previously reported item values used to detect duplicates.
     */
    protected Vector items = new Vector();

    /**
     * Clears all records.
     */
    public void clear() { items.clear(); }

    /**
     * Adds the given value to the item pool unless it is already there.
     *
     * @param value the item value to check for duplication
     * @return {@code true} if the value is null or a duplicate; {@code false} otherwise
     */
    protected boolean addIfAbsent(String value)
    {
        if (value != null && !items.contains(value)) 
        {
            items.add(value);
            return false;
        }

        return true;
    }

    /**
     * Determines whether the given item is a duplicate of another already 
     * encountered.
     *
     * @param item the item to evaluate
     * @return {@code true} if the item is to be excluded (a duplicate); 
     * {@code false} otherwise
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
            return addIfAbsent(item.getName());
        }
        
        if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {          
                return addIfAbsent(src.getValue());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {             
                return addIfAbsent(src.getValue());
            }
        }
        else if (type.equals(StringDecryptor.decryptXorString("")))
        {
            DictionarySource src = item.getSource(StringDecryptor.decryptXorString(""));
            if (src != null)
            {
                return addIfAbsent(src.getValue());
            }
        }
        
        return false;
    }
    
    /**
     * Compares two {@link ItemList ItemLists} and removes duplicate items.
     * <p>
     * Items are matched by their key value. When a duplicate pair is found,
     * the item from the first list is removed if the second one has a higher
     * weight; otherwise the item from the second list is removed.
     *
     * @param list1 the first item list
     * @param list2 the second item list
     */
    public static void resolveOverlaps(ItemList list1, ItemList list2)
    {
        if (list1 == null || list2 == null) return;
        
        for (int i = 0; i < list1.size(); i++)
        {
            Item item1 = list1.get(i);
            float weight1 = item1.getWeight();
            
            String type = item1.getType();
            String key1 = null;
            
            if (type.equals(StringDecryptor.decryptXorString(""))
                || type.equals(StringDecryptor.decryptXorString(""))
                || type.equals(StringDecryptor.decryptXorString("")))
            {
                key1 = item1.getName();
            }
            else if (type.equals(StringDecryptor.decryptXorString("")))
            {
                DictionarySource src = item1.getSource(StringDecryptor.decryptXorString(""));
                if (src != null)
                {
                    key1 = src.getValue();
                }
            }
            else if (type.equals(StringDecryptor.decryptXorString("")))
            {
                DictionarySource src = item1.getSource(StringDecryptor.decryptXorString(""));
                if (src != null)
                {
                    key1 = src.getValue();
                }
            }
            else if (type.equals(StringDecryptor.decryptXorString("")))
            {
                DictionarySource src = item1.getSource(StringDecryptor.decryptXorString(""));
                if (src != null)
                {
                    key1 = src.getValue();
                }
            }
            
            if (key1 == null) continue;
            
            for (int j = 0; j < list2.size(); j++)
            {
                Item item2 = list2.get(j);
                float weight2 = item2.getWeight();
                
                type = item2.getType();
                String key2 = null;

                if (type.equals(StringDecryptor.decryptXorString(""))
                    || type.equals(StringDecryptor.decryptXorString(""))
                    || type.equals(StringDecryptor.decryptXorString("")))
                {
                    key2 = item2.getName();
                }
                else if (type.equals(StringDecryptor.decryptXorString("")))
                {
                    DictionarySource src = item2.getSource(StringDecryptor.decryptXorString(""));
                    if (src != null)
                    {
                        key2 = src.getValue();
                    }
                }
                else if (type.equals(StringDecryptor.decryptXorString("")))
                {
                    DictionarySource src = item2.getSource(StringDecryptor.decryptXorString(""));
                    if (src != null)
                    {
                        key2 = src.getValue();
                    }
                }
                else if (type.equals(StringDecryptor.decryptXorString("")))
                {
                    DictionarySource src = item2.getSource(StringDecryptor.decryptXorString(""));
                    if (src != null)
                    {
                        key2 = src.getValue();
                    }
                }

               if (key2 != null && key1.equals(key2))
                {
                    if (weight2 > weight1)
                    {
                        list1.remove(i);
                        i--;
                    }
                    else
                    {
                        list2.remove(j);
                        j--;
                    }
                    
                    break;
                }
            }
        }
    }
}
