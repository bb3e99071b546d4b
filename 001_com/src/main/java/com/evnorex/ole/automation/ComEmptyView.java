/*
 * Dispatch interface that declares no methods beyond IDispatch, only its IID constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

/**
 * ComEmptyView
 * Dispatch Interface
 */
public interface ComEmptyView extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
}
