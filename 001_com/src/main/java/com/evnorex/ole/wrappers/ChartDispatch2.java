package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ChartDispatch2 extends IDispatch {
    ErrorCodeEnum getErrorCode() throws ComException;
    IDispatch getParent() throws ComException;
    void removeItem(Variant paramDocumentObject1) throws ComException;
    ItemDispatch2 addItem(Variant paramDocumentObject1, BStr paramLPCWSTR, Variant paramDocumentObject) throws ComException;
    ItemDispatch2 getItem(Variant paramDocumentObject) throws ComException;
    Int32 getCount() throws ComException;
    Document6 getDocument() throws ComException;
    ApplicationDispatchFull getApplication() throws ComException;
}
