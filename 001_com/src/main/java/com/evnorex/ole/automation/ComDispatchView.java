/*
 * Dispatch interface that adds nothing to IDispatch except its own IID constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

/**
 * ComDispatchView
 * Dispatch Interface
 */
public interface ComDispatchView extends IDispatch
{
    /**
     * The IID string that StringDecryptor.decryptXorString returns.
     */
    public static final String IID = StringDecryptor.decryptXorString("");
    
}
