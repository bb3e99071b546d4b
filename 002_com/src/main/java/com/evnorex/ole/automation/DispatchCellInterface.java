package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface DispatchCellInterface extends IDispatch {
    void setItem(Variant key, Int32 value) throws ComException;
    Int32 getItem(Variant key) throws ComException;
    IRange getItem(Int32 index) throws ComException;
    void setItem(Variant value) throws ComException;
    void setValue(Variant value) throws ComException;
    Int32 getValue() throws ComException;
}
