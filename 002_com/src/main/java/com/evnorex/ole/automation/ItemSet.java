package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemSet extends IDispatch {
    String uuid = StringDecryptor.decrypt("");

    IUnknown getSession() throws ComException;
    IWordDocumentExtDispatch getItemByIndex03(Int32 param) throws ComException;
    void setVariant02(Variant param) throws ComException;
    Int32 getCount() throws ComException;
    void setIndex02(Int32 param) throws ComException;
    IWordDocumentExtDispatch getItemByIndex04(Int32 param) throws ComException;
}
