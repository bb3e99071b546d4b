package com.evnorex.cache;

/**
 * An entry that can be stored in a page cache.
 */
public interface PageEntry {
    
    /**
     * @return String name of the index which manages the page's entry.
     */
    String getPageName();
    
    /**
     * @return String key value which can be used to identify the page's entry
     */
    String getName();
    
    /**
     * @return String supplied description
     */
    String getDescription();
    
    /**
     * @return String the prefix applicable to the cached entry, may be null
     * or empty
     */
    String getPrefix();
    
    /**
     * Retrieval of a named sub-value of the entry.
     * @param name name of object to retrieve
     * @return TemplateValue object or null if not found
     * @see TemplateValue
     */
    TemplateValue getChild(String name);
    
    /**
     * @return String array of known sub-names
     * @see TemplateValue
     */
    String[] getNames();
    
    /**
     * @return Object object associated with the entry
     */
    Object getObject();
}
