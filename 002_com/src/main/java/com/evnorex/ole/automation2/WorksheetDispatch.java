/*
 * Java binding of an automation dispatch interface for a counted collection of session handles,
 * looked up by BStr name or by Variant index. It also has a writable count, a visibility flag, and
 * links to its parent, document and workbook.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface WorksheetDispatch extends IDispatch {

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    Int32 getCount() throws ComException;

    IDispatch getParent() throws ComException;

    ISessionHandle getSession(BStr name) throws ComException;

    ISessionHandle getSessionByVariant(Variant index) throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    Document5 getDocument() throws ComException;

    OfficeConstants getConstants() throws ComException;

    void setCount(Int32 count) throws ComException;

    VariantBool isVisible() throws ComException;

}
