package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * ItemDispatch2 Dispatch interface wrapper class
 */
public interface ItemDispatch2 extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

    /**
     * Gets the Variant property.
     * @return a Variant value.
     * @throws ComException
     */
    Variant getValue() throws ComException;

    /**
     * Sets the Variant property.
     * @param value a Variant value.
     * @throws ComException
     */
    void setValue(Variant value) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    /**
     * Gets the BStr property.
     * @return a BStr value.
     * @throws ComException
     */
    BStr getName() throws ComException;

    IDispatch getDispatch() throws ComException;

    Document6 getDocument() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    /**
     * Sets the BStr property.
     * @param value a BStr value.
     * @throws ComException
     */
    void setName(BStr value) throws ComException;

}
