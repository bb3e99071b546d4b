/*
 * Dispatch interface that declares no methods of its own, only its interface name constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface MarkerInterface
    extends IDispatch
{
    /**
     * interface name for MarkerInterface
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");
}
