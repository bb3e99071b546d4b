package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ResultDispatch extends IDispatch {
    Application3 queryWith(Variant item) throws ComException;
    WorkbookDispatch2 getPages() throws ComException;
    IDispatch getParent() throws ComException;
    OfficeConstants getFrames() throws ComException;
    Document5 getScope() throws ComException;
    Int32 getCount() throws ComException;
    Application3 query(Variant item, ShowMode action) throws ComException;
}
