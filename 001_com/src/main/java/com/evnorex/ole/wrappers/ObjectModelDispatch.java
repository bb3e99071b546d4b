package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * ObjectModelDispatch Dispatch interface wrapper class
 */
public interface ObjectModelDispatch extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

    /**
     * Retrieves a COM object that implements the IDispatch interface.
     * @return OLE object that implements the IDispatch interface.
     * @throws ComException
     * @see IDispatch
     */
    IDispatch getDispatch() throws ComException;

    BStr getName() throws ComException;

    Document6 getDocument() throws ComException;

    /**
     * @return ApplicationDispatchFull object.
     * @throws ComException
     */
    ApplicationDispatchFull getApplication() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    DocumentDispatch getDocuments() throws ComException;
}
