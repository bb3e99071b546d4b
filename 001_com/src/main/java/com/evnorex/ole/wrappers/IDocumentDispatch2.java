/*
 * Declares an automation interface over IDispatch for a collection-like object whose items are
 * looked up by Variant or by name, counted, activated and closed. Any call may fail with
 * ComException, and progId is computed when the interface is initialized.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IDocumentDispatch2 extends IDispatch {
    public ErrorCodeEnum getRangeItem() throws ComException;

    public ApplicationDispatchFull getActiveView() throws ComException;

    public Document6 getSelection() throws ComException;

    public OfficeBookmarkCollection getItem(Variant name) throws ComException;

    public void setItem(Variant item) throws ComException;

    public Int32 getCount() throws ComException;

    /**
     * findRangeWith takes the same BStr as findRange plus an extra Variant argument.
     */
    public OfficeBookmarkCollection findRangeWith(BStr p1, Variant p2) throws ComException;

    public OfficeBookmarkCollection findRange(BStr name) throws ComException;

    public IDispatch getParent() throws ComException;

    public void activate() throws ComException;

    public void close() throws ComException;

    public static final String progId = StringDecryptor.decryptXorString("");
}
