/*
 * Adds no methods to IDispatch; it only carries a TYPE_ID computed once from StringDecryptor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface EventDispatch extends IDispatch {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

}
