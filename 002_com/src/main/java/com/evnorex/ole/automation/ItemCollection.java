package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemCollection extends IDispatch {
    String lookupKey = StringDecryptor.decrypt("");

    DispatchApplicationInterface getItem(Int32 int32) throws ComException;

    IUnknown getOwner() throws ComException;

    DispatchApplicationInterface findItem(Int32 int32) throws ComException;

    Int32 getCount() throws ComException;
}
