/*
 * Declares a COM dispatch interface for moving through and looking up items: seven of its getters
 * yield RangeDispatch2, while getLast, getCount and getByName return WorkbookDispatch,
 * IDispatchDocument and IDispatchSheet wrappers. setIndex and getIndex pass an Int32 each way.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ContainerDispatch extends IDispatch {
    /**
     * Shared interface constant, set by StringDecryptor when the interface is initialized.
     */
    String typeName = StringDecryptor.decryptString("");

    void setIndex(Int32 value) throws ComException;
    RangeDispatch2 getNext() throws ComException;
    WorkbookDispatch getLast() throws ComException;
    RangeDispatch2 getCurrent() throws ComException;
    RangeDispatch2 getFirst() throws ComException;
    IUnknown getUnknownItem() throws ComException;
    IDispatchDocument getCount() throws ComException;
    RangeDispatch2 getPrevious() throws ComException;
    RangeDispatch2 getByValue(Variant value) throws ComException;
    RangeDispatch2 getByIndex(Variant value) throws ComException;
    Int32 getIndex() throws ComException;
    IUnknown getOwner() throws ComException;
    RangeDispatch2 findByName(BStr name, Variant value) throws ComException;
    IDispatchSheet getByName(BStr name, Variant value) throws ComException;
}
