/*
 * Dispatch interface that adds only an IID constant and declares no methods.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;

public interface ListenerInterface extends IDispatch
{
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");
}
