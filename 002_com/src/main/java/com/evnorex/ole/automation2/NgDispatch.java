package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.ComEnumA;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer.
 */
public interface NgDispatch extends IDispatch {

    IUnknown getUnknown() throws ComException;

    OfficeConstants getRecord() throws ComException;

    ComEnumA getItems() throws ComException;

    void setTable(ComEnumA comenuma) throws ComException;

    IDispatch getSelection() throws ComException;

    Int32 getCount() throws ComException;

    IDispatch getItem(Variant variant) throws ComException;

    IDispatch getNext() throws ComException;

    IDispatch getDescription() throws ComException;

    IDispatch getOwner() throws ComException;

    IDispatch getColumns() throws ComException;

    void setName(BStr bstr) throws ComException;

    void setProperty(BStr bstr, Variant variant) throws ComException;

    void close() throws ComException;
    Document5 getRows() throws ComException;
    WorkbookDispatch2 getPrevious() throws ComException;
}
