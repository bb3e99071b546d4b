/*
 * COM dispatch interface with a getter and setter pair for a SortOrder value. setName takes a
 * BStr, and getTitle is the only getter returning a BStr. The remaining methods return related
 * objects, and each can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SheetApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt("");

    void setSortOrder(SortOrder sortOrder) throws ComException;

    SheetInterface getSheetInterface() throws ComException;

    void setName(BStr name) throws ComException;

    BStr getTitle() throws ComException;

    IDispatch getDispatch() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    OfficeConstants getConstants() throws ComException;

    Document5 getDocument() throws ComException;

    SortOrder getSortOrder() throws ComException;
}
