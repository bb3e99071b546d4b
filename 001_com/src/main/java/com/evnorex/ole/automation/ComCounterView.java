/*
 * Dispatch interface extending IDispatch with a single read-only member, a count returned as
 * Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComCounterView
 * Dispatch Interface
 */
public interface ComCounterView extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    /**
     * No setter is declared for this value.
     */
    Int32 getCount() throws ComException;
}
