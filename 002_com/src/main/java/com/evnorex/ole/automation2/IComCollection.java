package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; CollectionDispatch in the automation dispatch package calls its slots.
 */
public interface IComCollection extends IDispatch {

    WorkbookDispatch2 getHost() throws ComException;

    OfficeConstants getChildren() throws ComException;

    Document5 getList() throws ComException;

    IDispatch getNewEnum() throws ComException;

    Int32 getCount() throws ComException;

    Window4 getItem(Variant Index) throws ComException;

    Window4 find(RangeDispatch3 Shape) throws ComException;

    Window4 findAll(RangeDispatch3[] Shapes) throws ComException;

    void addItem(Window4 Shape) throws ComException;

    void addItems(Window4[] Shapes) throws ComException;
}
