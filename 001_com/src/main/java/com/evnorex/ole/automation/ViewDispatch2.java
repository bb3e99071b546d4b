package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

/**
 * getItem and findItem both take an Int32 and return IDispatchBStrInfo. getItemCount returns an
 * Int32, and getEnumerator returns a bare IUnknown.
 */
public interface ViewDispatch2 extends IDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    IDispatchBStrInfo getItem(Int32 id) throws ComException;

    IDispatchBStrInfo findItem(Int32 id) throws ComException;

    Int32 getItemCount() throws ComException;

    IUnknown getEnumerator() throws ComException;


}
