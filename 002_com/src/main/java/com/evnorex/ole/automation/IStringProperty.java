package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IStringProperty extends IDispatch {
    BStr getStyleName() throws ComException;
    void setStyleName(BStr arg0) throws ComException;
}
