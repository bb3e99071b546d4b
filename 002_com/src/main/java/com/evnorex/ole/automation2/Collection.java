package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Collection extends IDispatch {
    void setLimit(Int32 _in_limit) throws ComException;
    OfficeConstants getOfficeConstants() throws ComException;
    Document5 getDocument() throws ComException;
    IComCollection getCollection() throws ComException;
    Int32 getLimit() throws ComException;
    void setText(BStr _classes) throws ComException;
    BorderStyleEnumeration getBorderStyle() throws ComException;
    BStr getText() throws ComException;
    IDispatch getDispatch() throws ComException;
    WorkbookDispatch2 getWorkbook() throws ComException;
}
