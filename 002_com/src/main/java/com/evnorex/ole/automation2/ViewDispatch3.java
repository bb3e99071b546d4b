/*
 * Automation interface with read-only navigation calls to a view's name, owner, collection, child,
 * root and related document objects. Each call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface ViewDispatch3 extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    
    OfficeConstants getCollection() throws ComException;
    
    Document5 getRangeRef() throws ComException;
    
    BStr getName() throws ComException;
    
    OfficeConstants getOwner() throws ComException;
    
    IDispatch getChild() throws ComException;
    
    /**
     * Returns an untyped IDispatch, as getChild does.
     */
    IDispatch getRoot() throws ComException;

    WorkbookDispatch2 getDocumentRef() throws ComException;
}
