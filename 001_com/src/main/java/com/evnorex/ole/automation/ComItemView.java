/*
 * Dispatch interface for an indexed item. It reports its own Int32 index, returns child
 * PropertyDispatch objects by index, and exposes an underlying IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

/**
 * ComItemView
 * Dispatch Interface
 */
public interface ComItemView extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    Int32 getIndex() throws ComException;
    
    /**
     * getChild and findChild take the same Int32 argument and return the same type.
     */
    PropertyDispatch getChild( Int32 index ) throws ComException;
    
    PropertyDispatch findChild( Int32 index ) throws ComException;
    
    /**
     * Gives a raw IUnknown that a CoClass fromUnknown method can turn into a typed dispatch.
     */
    IUnknown getUnknown() throws ComException;
}
