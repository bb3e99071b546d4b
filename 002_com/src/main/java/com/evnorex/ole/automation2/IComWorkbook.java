package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IComWorkbook extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getWindow() throws ComException;
    com.evnorex.ole.automation2.OfficeConstants getNamedRanges() throws ComException;
    com.evnorex.ole.automation2.Document5 getLinks() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getApplication() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getFullName() throws ComException;
    void setPath(com.jniwrapper.win32.automation.types.BStr file) throws ComException;
    com.jniwrapper.Int32 getSheetCount() throws ComException;
    void setActiveIndex(com.jniwrapper.Int32 activeIndex) throws ComException;
    com.jniwrapper.Int32 getActiveIndex() throws ComException;
    void setMode(com.jniwrapper.Int32 mode) throws ComException;
    com.evnorex.ole.automation2.FormatKind getWorksheets() throws ComException;
    void setWorksheets(com.evnorex.ole.automation2.FormatKind sheets) throws ComException;
    com.evnorex.ole.automation2.ColorEnum getFonts() throws ComException;
}
