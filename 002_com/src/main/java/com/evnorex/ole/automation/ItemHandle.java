package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemHandle extends IDispatch {

    String uuid = StringDecryptor.decrypt("");

    OptionDispatch getItems() throws ComException;
    OptionDispatch getItemByIndex01(Int32 param) throws ComException;
    IUnknown getEnumerator() throws ComException;
    ObjectDispatch getSession() throws ComException;
    IUnknown getParentEnumerator() throws ComException;
    Int32 getCount() throws ComException;
    OptionDispatch getFirst() throws ComException;
    OptionDispatch getItemByVariant01(Variant param) throws ComException;
    DispatchWorkbookInterface getDefaultItem() throws ComException;
    OptionDispatch getNext() throws ComException;
    OptionDispatch getItemByIndex02(Int32 param) throws ComException;
    OptionDispatch getLast() throws ComException;
    OptionDispatch getItemByVariant02(Variant param) throws ComException;
    IWordDocumentExtDispatch getEnumeratorObject() throws ComException;
    void setIndex01(Int32 param) throws ComException;
}
