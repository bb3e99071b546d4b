package com.evnorex.cache.jdbc;

import com.evnorex.connection.QuotedValue;

/**
 * Name-value pair holding a QuotedValue under a name
 * 
 *
 */
final class Slot {
    
    /**
     * Initialized value
     * 
     * @param val - element value
     * @param nodfid - name of the slot
     */
    Slot(QuotedValue val, String nodfid) {
        setElement(val);
        setName(nodfid);
    }
    
    /**
     * @return Returns the value.
     */
    public QuotedValue getElement() {
        return element;
    }
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @param value The value to set.
     */
    public void setElement(QuotedValue value) {
        this.element = value;
    }

    private String name;
    
    private QuotedValue element;
}
