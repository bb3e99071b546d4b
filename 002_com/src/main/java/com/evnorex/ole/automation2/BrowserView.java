package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface BrowserView extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getAuthorName() throws ComException;
    OfficeConstants getText() throws ComException;
    Document5 getSections() throws ComException;
    IDispatch getParentComment() throws ComException;
    BStr getBody() throws ComException;
    IComWorkbook getMode() throws ComException;
}
