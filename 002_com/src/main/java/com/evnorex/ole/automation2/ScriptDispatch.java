/*
 * Automation interface for script-like objects. run takes no arguments, while executeWithArgs,
 * invokeNamed and getItem pass BStr and Variant values and return a ShapeProxy.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ShapeProxy;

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

    IDispatch getParent() throws ComException;

    void setValue(final Variant p0) throws ComException;

    Int32 getCount() throws ComException;
    
    OfficeConstants getApplication() throws ComException;

    /**
     * Sends a name and two Variant arguments in one call and returns a ShapeProxy.
     */
    ShapeProxy executeWithArgs(BStr paramBStr, Variant paramVariant1, Variant paramVariant2) throws ComException;

    WorkbookDispatch2 getSheet() throws ComException;

    ShapeProxy invokeNamed(BStr paramBStr, Variant paramVariant) throws ComException;

    ShapeProxy getItem(Variant paramVariant) throws ComException;
}
