package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemCollection2 extends IDispatch {
    String uuid = StringDecryptor.decrypt("");

    Int32 getCount() throws ComException;
    IApplication getItem(Int32 param) throws ComException;
    IUnknown getEnumerator() throws ComException;
    BStr getName() throws ComException;
    IApplication getItemByIndex(Int32 param) throws ComException;
    LookupDispatch getParent() throws ComException;
}
