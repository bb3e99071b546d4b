package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface PDispatch extends IDispatch {
    VariantBool isEnabled() throws ComException;
    ValueEnumA getSheets() throws ComException;
    OfficeConstants getCells() throws ComException;
    void setOpen(VariantBool paramVariantBool) throws ComException;
    IDispatch getParentDispatch() throws ComException;
    WorkbookDispatch2 getTable() throws ComException;
    WorksheetDispatch getWorkbook() throws ComException;
    Document5 getFont() throws ComException;
}
