package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer.
 */
public interface Pane extends IDispatch {

    void refresh() throws ComException;

    IDispatch getWindow() throws ComException;

    OfficeConstants getLines() throws ComException;

    Document5 getTables() throws ComException;

    WorkbookDispatch2 getPages() throws ComException;

}
