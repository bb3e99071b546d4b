/*
 * Declares one IDispatch call that takes three Variant arguments, returns a RangeDispatch2 and
 * declares ComException. TYPE_ID is computed from StringDecryptor.decryptXorString.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface SheetDispatch
        extends com.jniwrapper.win32.automation.IDispatch {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract RangeDispatch2 findRange(Variant first, Variant second, Variant third)
            throws ComException;

}
