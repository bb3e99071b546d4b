/*
 * Dispatch interface extending Toggle. It reads items as one RangeDispatch2, replaces them with an
 * array, or appends a single item.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComCollectionView
 * Dispatch Interface
 */
public interface ComCollectionView extends Toggle
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    RangeDispatch2 getItems() throws ComException;
    
    /**
     * Takes an array, whereas getItems returns a single RangeDispatch2 and addItem takes one.
     */
    void setItems( RangeDispatch2[] range ) throws ComException;
    
    void addItem( RangeDispatch2 item ) throws ComException;
}
