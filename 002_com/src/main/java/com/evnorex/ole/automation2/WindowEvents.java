/*
 * IDispatch interface that carries only an IID and declares no methods of its own.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface WindowEvents extends IDispatch {

    final static String IID = unnamed.StringDecryptor.decrypt("");
}
