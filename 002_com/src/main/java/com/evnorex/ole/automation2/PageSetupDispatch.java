/*
 * Java binding of an automation dispatch interface for a counted collection of Presentation items,
 * each fetched by Variant index. It also links to the collection's parent, document and workbook.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface PageSetupDispatch extends IDispatch {

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    Document5 getDocument() throws ComException;

    IDispatch getParent() throws ComException;

    Presentation getPresentation(Variant index) throws ComException;

    OfficeConstants getConstants() throws ComException;

    Int32 getCount() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

}
