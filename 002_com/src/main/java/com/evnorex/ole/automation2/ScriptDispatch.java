package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ScriptDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    Document5 getPanel() throws ComException;
    
    void run() throws ComException;
    
    Application getSheet() throws ComException;
    
    Template getItem(final Variant p0) throws ComException;
    
    IDispatch getParent() throws ComException;
    
    Template invokeNamed(final BStr p0, final Variant p1) throws ComException;
    
    void setValue(final Variant p0) throws ComException;
    
    Template invokeNamedWithArgs(final BStr p0, final Variant p1, final Variant p2) throws ComException;
    
    Int32 getCount() throws ComException;
    
    OfficeConstants getApplication() throws ComException;
}
