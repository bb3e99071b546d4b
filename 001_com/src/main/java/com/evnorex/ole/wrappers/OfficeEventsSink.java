package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

/**
 * An IDispatch-based COM interface adding just lookupKey and no methods.
 */
public interface OfficeEventsSink
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");
}
