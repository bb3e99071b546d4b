package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * RangeDispatch5 Dispatch interface wrapper class
 */
public interface RangeDispatch5 extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

    ErrorCodeEnum getErrorCode() throws ComException;

    /**
     * [Propget]. Gets an IDispatch pointer to the OLEObject.
     * @return an IDispatch pointer to the OLEObject.
     * @throws ComException
     */
    IDispatch getDispatch() throws ComException;

    Int32 getIndex() throws ComException;

    void setIndex(Int32 value) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    Document6 getDocument6() throws ComException;

    IDispatch getItem(Variant index) throws ComException;

    IDispatch getItemAt(Variant index) throws ComException;

}
