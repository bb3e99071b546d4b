package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IComFilter extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getPane() throws ComException;
    com.evnorex.ole.automation2.OfficeConstants getItems() throws ComException;
    com.evnorex.ole.automation2.Document5 getChildren() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getTarget() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getPattern() throws ComException;
}
