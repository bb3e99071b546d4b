package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface DispatchDateInterface extends IDispatch {
    BStr getTag() throws ComException;
    Int32 getIndex() throws ComException;
    VariantBool getFlag() throws ComException;
    Date getDate() throws ComException;
    Date getDateByIndex(Variant variant) throws ComException;
    Date shiftDate(Date date) throws ComException;
    Date getDateByVariant(Variant variant) throws ComException;
    Date convertDate(Date date) throws ComException;
    Date getLastDate() throws ComException;
    BStr getTitle() throws ComException;
    BStr getLabel() throws ComException;
    BStr getDescription() throws ComException;
    Int32 getTotal() throws ComException;
    Int32 getCount() throws ComException;
}
