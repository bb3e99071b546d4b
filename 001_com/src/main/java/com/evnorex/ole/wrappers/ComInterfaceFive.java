/*
 * Dispatch interface for a collection of ReportDispatch items with a settable count, indexed
 * lookup, and links back to the application, parent and document.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceFive extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public ReportDispatch getReport() throws ComException;

    public ApplicationDispatchFull getApplication() throws ComException;

    public IDispatch getParent() throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public Document6 getDocument() throws ComException;

    public Int32 getCount() throws ComException;

    public void setCount(Int32 count) throws ComException;

    /**
     * Takes the index as a Variant, leaving its form to the COM object.
     */
    public ReportDispatch getReportAt(Variant index) throws ComException;
}
