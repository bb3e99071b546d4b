package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;


public interface FolderDispatch2 extends IDispatch {
    BrowserView find(BStr command) throws ComException;
    WorkbookDispatch2 getPages() throws ComException;
    void execute(Variant name) throws ComException;
    BrowserView findWith(BStr command, Variant replace) throws ComException;
    OfficeConstants getFrames() throws ComException;
    IDispatch getParent() throws ComException;
    Int32 getCount() throws ComException;
    BrowserView run(Variant name) throws ComException;
    Document5 getScope() throws ComException;
}
