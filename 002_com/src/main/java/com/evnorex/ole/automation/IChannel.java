package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IChannel extends IDispatch {
    void setBorder(ComEnumFlags arg0) throws ComException;
    ComEnumFlags getBorder() throws ComException;
}
