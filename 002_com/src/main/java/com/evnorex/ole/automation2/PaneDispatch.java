package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface PaneDispatch extends IDispatch {
    WorkbookDispatch2 getProperties() throws ComException;
    OfficeConstants getConstants() throws ComException;
    Document5 getRange() throws ComException;
    IDispatch getParent() throws ComException;
    TextAlign getStyle() throws ComException;
    BStr getFooter() throws ComException;
    BStr getSubtitle() throws ComException;
    BStr getHeader() throws ComException;
}
