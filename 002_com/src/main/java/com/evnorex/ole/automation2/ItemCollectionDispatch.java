/*
 * Automation interface for a collection of Item objects. It allows size queries and updates as
 * Int32, lookup by Variant key or by name plus value, and navigation to the first, last, current
 * and next entries.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ItemCollectionDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    Int32 getSize() throws ComException;
    
    IDispatch getNextDispatch() throws ComException;
    
    Item getEntry() throws ComException;
    
    /**
     * The Variant argument lets one call accept whatever index or key form the COM object
     * supports.
     */
    Item getItemAt(final Variant p0) throws ComException;
    
    void setSize(final Int32 p0) throws ComException;
    
    CollectionObject getCursor() throws ComException;
    
    Item findItem(final BStr p0, final Variant p1) throws ComException;
    
    ItemList getHost() throws ComException;
    
    Application getPane() throws ComException;
    
    /**
     * Returns the raw IUnknown rather than a typed dispatch wrapper.
     */
    IUnknown getUnknownRef() throws ComException;
    
    Item getCurrentItem() throws ComException;
    
    Item getFirstItem() throws ComException;
    
    Item getLastItem() throws ComException;
}
