package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IComNamed extends IDispatch {
    WorkbookDispatch2 getRange() throws ComException;
    Document5 getSheet() throws ComException;
    VariantBool isEnabled() throws ComException;
    IDispatch getParent() throws ComException;
    void setName(BStr value) throws ComException;
    void setLocked(VariantBool value) throws ComException;
    ComEnumErrorCode getItems() throws ComException;
    OfficeConstants getFont() throws ComException;
    BStr getCaption() throws ComException;
}
