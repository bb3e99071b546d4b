package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface DispatchTextRangeInterface extends IDispatch {
    BStr getResultText() throws ComException;
}
