/*
 * Declares an IDispatch-based COM interface of wrapper accessors, text and flag reads, and an
 * Int32 index. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface OfficeShape
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    BindingFlags getUnitValue() throws ComException;

    IDispatch getApplicationRef() throws ComException;

    BStr getLabelValue() throws ComException;

    /**
     * Write-only here, because no getter returns the enabled value.
     */
    void setEnabledValue (VariantBool enabledvalue) throws ComException;

    Int32 getIndexValue() throws ComException;

    ErrorCodeEnum getListSource() throws ComException;

    Document6 getDialogValue() throws ComException;

    ApplicationDispatchFull getWindowValue() throws ComException;

    CollectionDispatch getCellValue() throws ComException;

    /**
     * The only read–write pair, with getIndexValue returning the same Int32 type.
     */
    void setIndexValue (Int32 int32) throws ComException;

    VariantBool isVisibleValue() throws ComException;
}
