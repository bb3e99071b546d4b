/*
 * Dispatch interface extending IDispatch with a getter and a setter for one Int32 value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComValueAccessor
 * Dispatch Interface
 */
public interface ComValueAccessor extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    /**
     * Unlike most setters, this one returns an Int32 result as well as taking an Int32 argument.
     */
    Int32 setValue( Int32 index ) throws ComException;
    
    Int32 getValue() throws ComException;
}
