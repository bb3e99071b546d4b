package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; ApplicationDispatch7 in the automation dispatch package calls its slots.
 */
public interface ItemDispatch2 extends IDispatch {

    void apply() throws ComException;

    BStr getName() throws ComException;

    OfficeConstants getFrames() throws ComException;

    Document5 getScope() throws ComException;

    void dispose() throws ComException;

    IDispatch getDispatch() throws ComException;

    WorkbookDispatch2 getPages() throws ComException;
}
