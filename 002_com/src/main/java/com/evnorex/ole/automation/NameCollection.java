/*
 * Extends ComFlagHolder with item access that writes an array of IRange, reads back a single
 * IRange, and appends one IRange.
 */
package com.evnorex.ole.automation;

public interface NameCollection extends ComFlagHolder {
    /**
     * Interface identifier, set once at interface initialization.
     */
    String IID = unnamed.StringDecryptor.decrypt("");
    
    void setItems(IRange[] items) throws com.jniwrapper.win32.com.ComException;
    
    IRange getItems() throws com.jniwrapper.win32.com.ComException;
    
    void addItem(IRange item) throws com.jniwrapper.win32.com.ComException;
}
