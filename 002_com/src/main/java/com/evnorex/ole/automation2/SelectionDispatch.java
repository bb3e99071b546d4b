package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; ApplicationDispatch6 in the automation dispatch package calls its slots.
 */
public interface SelectionDispatch extends IDispatch {

    WorkbookDispatch2 getProperties() throws ComException;

    OfficeConstants getFormat() throws ComException;

    Document5 getRange() throws ComException;

    IDispatch getParent() throws ComException;

    Int32 getStart() throws ComException;

    IRangeInfo findItem(Variant _p0) throws ComException;

    IRangeInfo findByParam(ChartType2 _p0) throws ComException;
}
