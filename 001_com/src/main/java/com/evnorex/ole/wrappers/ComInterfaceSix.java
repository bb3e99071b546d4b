/*
 * Dispatch interface for an indexed collection: getCount gives its size and getItem returns a
 * member as a plain IDispatch, alongside application, parent and document links.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceSix extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public Document6 getDocument() throws ComException;

    /**
     * Members come back untyped, so callers must query them for a specific interface.
     */
    public IDispatch getItem(Variant index) throws ComException;

    public ApplicationDispatchFull getApplication() throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;
}
