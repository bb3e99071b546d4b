package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

/**
 * The <code>DispatchAccessor</code> derives from the
 * {@link com.jniwrapper.win32.automation.IDispatch} interface.
 */
public interface DispatchAccessor extends IDispatch {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");
}
