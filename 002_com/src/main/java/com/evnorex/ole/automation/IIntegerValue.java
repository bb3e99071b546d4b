package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IIntegerValue extends IDispatch {
    Int32 init() throws ComException;
    Int32 setValue(Int32 Button) throws ComException;
}
