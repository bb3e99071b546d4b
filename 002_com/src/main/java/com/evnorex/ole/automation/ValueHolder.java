package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ValueHolder extends IDispatch {
    WindowFlags getFlags() throws ComException;
    void setFlags(WindowFlags sarArguments) throws ComException;
    Int32 getCount() throws ComException;
    void setCount(Int32 sarArguments) throws ComException;
    Variant getValue() throws ComException;
    void setValue(Variant var) throws ComException;
}
