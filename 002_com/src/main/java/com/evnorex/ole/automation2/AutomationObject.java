package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface AutomationObject extends IDispatch {
    Document5 getDocument() throws ComException;
    Int32 getCount() throws ComException;
    IDispatch getDispatch() throws ComException;
    void setType(Variant _type) throws ComException;
    WorkbookDispatch2 getWorkbook() throws ComException;
    SheetApi getItem(Variant _index) throws ComException;
    SheetApi getReferencedItem(BStr _cross_reference, Variant _automation_object) throws ComException;
    OfficeConstants getOfficeConstants() throws ComException;
}
