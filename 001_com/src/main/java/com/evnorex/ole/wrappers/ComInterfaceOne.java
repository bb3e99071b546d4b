/*
 * Dispatch interface for a named object that can be activated and closed, and that links to its
 * application, parent and document.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceOne extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    /**
     * Both close and activate return nothing, so callers learn of failure only through
     * ComException.
     */
    public void close() throws ComException;

    public Document6 getDocument() throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public void activate() throws ComException;

    public BStr getName() throws ComException;

    public ApplicationDispatchFull getApplication() throws ComException;

    public IDispatch getParent() throws ComException;
}
