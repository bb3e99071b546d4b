/*
 * Declares an IDispatch interface that adds no methods, only guidText, which is computed at class
 * load.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface DocumentEvents2
    extends IDispatch
{

    public final static String guidText =
        StringDecoder.decryptXorString("");

}
