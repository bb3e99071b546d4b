package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface WorkbookDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    Properties2 getWorkbook() throws ComException;
    
    ItemRoot getSheets() throws ComException;
    
    CollectionObject getCells() throws ComException;
    
    ItemList getFont() throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    IDispatch getParentDispatch() throws ComException;
    
    Application getTable() throws ComException;
    
    void setOpen(final VariantBool p0) throws ComException;
}
