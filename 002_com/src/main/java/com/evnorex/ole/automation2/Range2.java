package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.ole.wrappers.RangeItem;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; ApplicationDispatch4 in the automation dispatch package calls its slots.
 */
public interface Range2 extends IDispatch {

    WorkbookDispatch2 getWorkbook() throws ComException;

    OfficeConstants getOfficeConstants() throws ComException;

    ComDispatchObject getDispatchObject() throws ComException;

    IDispatch getDispatch() throws ComException;

    VariantBool getFlag11() throws ComException;

    void setFlag11(VariantBool value) throws ComException;

    ComEnumErrorCode getErrorCode() throws ComException;

    RangeItem getRangeItem() throws ComException;

    void setRangeItem(RangeItem item) throws ComException;

    void setRangeItems(RangeItem[] items) throws ComException;
}
