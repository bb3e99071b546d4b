package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Selector extends IDispatch {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    Schedule lookup(Variant key) throws ComException;

    IUnknown getUnknown() throws ComException;

    Schedule find(Variant key) throws ComException;

    Int32 getIndex() throws ComException;
}
