/*
 * Automation interface for a record set reached through IDispatch. It exposes rows, columns,
 * count, current, next and previous, plus a close call. Enumeration state is read through getItems
 * and written through setEnumeration, both using ComEnumA.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.evnorex.ole.automation.ComEnumA;

public interface RecordSetDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    void close() throws ComException;
    
    ItemList getRows() throws ComException;
    
    IDispatch getColumns() throws ComException;
    
    IDispatch getNext() throws ComException;
    
    IUnknown getUnknown() throws ComException;
    
    Application getPrevious() throws ComException;
    
    /**
     * The Variant argument can carry whatever index or key the COM object accepts; the result is
     * an untyped IDispatch.
     */
    IDispatch getItemAt(final Variant p0) throws ComException;
    
    Int32 getCount() throws ComException;
    
    /**
     * Sets a named property to a Variant in one call, matching the same-shaped method on
     * DocumentRangeDispatch.
     */
    void setProperty(final BStr p0, final Variant p1) throws ComException;
    
    void setEnumeration(final ComEnumA p0) throws ComException;
    
    ComEnumA getItems() throws ComException;
    
    IDispatch getDescription() throws ComException;
    
    CollectionObject getRecord() throws ComException;
    
    void setName(final BStr p0) throws ComException;
    
    IDispatch getSource() throws ComException;
    
    IDispatch getCurrent() throws ComException;
}
