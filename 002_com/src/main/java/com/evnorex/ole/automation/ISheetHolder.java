package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface ISheetHolder extends IDispatch {
    IWorksheet getSheet() throws ComException;
}
