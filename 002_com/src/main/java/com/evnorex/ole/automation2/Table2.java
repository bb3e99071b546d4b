/*
 * Declares a table's dispatch interface, which reaches its document, workbook, parent, range and
 * constants; each getter can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Table2 extends IDispatch {
    public static final String progId = StringDecryptor.decrypt("");

    public Document5 getDocument() throws ComException;

    public WorkbookDispatch2 getWorkbook() throws ComException;

    public IDispatch getParent() throws ComException;

    /**
     * Returns a RangeApi, not the RangeDispatch5 returned by other interfaces in this package.
     */
    public RangeApi getRange() throws ComException;

    public OfficeConstants getConstants() throws ComException;

}
