/*
 * Gives typed IDispatch access to an object with index, visibility, name and binding-flag
 * properties, plus links to its Document6, collection and application. setIndex and setVisible are
 * the only setters, and each member can throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * ColumnDispatch Dispatch interface wrapper class
 */
public interface ColumnDispatch extends IDispatch {

    /**
     * Decoded at interface initialization, so it is not a compile-time constant.
     */
    public static final String uuid = StringDecoder.decryptXorString("");

    ErrorCodeEnum getErrorCode() throws ComException;

    Document6 getDocument6() throws ComException;

    IDispatch getDispatch() throws ComException;

    Int32 getIndex() throws ComException;

    void setIndex(Int32 value) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    VariantBool isVisible() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    BStr getName() throws ComException;

    CollectionDispatch getCollection() throws ComException;

    BindingFlags getBindingFlags() throws ComException;

}
