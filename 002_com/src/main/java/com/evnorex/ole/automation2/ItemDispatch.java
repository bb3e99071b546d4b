package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; CollectionDispatch5 in the automation dispatch package calls its slots.
 */
public interface ItemDispatch extends IDispatch {

    Document5 getRange() throws ComException;

    com.jniwrapper.win32.automation.IDispatch getParent() throws ComException;

    Int32 getCount() throws ComException;

    WorkbookDispatch2 getProperties() throws ComException;

    CollectionObject getFormat() throws ComException;

    WorkbookInterface findLink(Variant pDocument) throws ComException;
}
