/*
 * Typed IDispatch contract for a workbook. Most of its collections come back as ViewDispatch3, and
 * it also gives a sheet count and the active sheet as Document5.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Workbook extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    WorkbookDispatch2 getSheets() throws ComException;

    IDispatch getNames() throws ComException;

    ViewDispatch3 getRangeObject() throws ComException;

    OfficeConstants getWorkbookWindow() throws ComException;

    ViewDispatch3 getObjects() throws ComException;

    ViewDispatch3 getCharts() throws ComException;

    Int32 getCount() throws ComException;

    ViewDispatch3 getFormats() throws ComException;

    /**
     * The sheet is looked up by an untyped Variant key and returned as a ViewDispatch3, like the
     * other collection getters.
     */
    ViewDispatch3 getSheetByName(Variant colorPair) throws ComException;

    Document5 getActiveSheet() throws ComException;
}
