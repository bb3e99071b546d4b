package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.FlagEnum;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface ComSheetItemInterface extends IDispatch {
    void setFlag(FlagEnum arg1) throws ComException;
    FlagEnum getFlag() throws ComException;
    void setLevel(Int32 arg1) throws ComException;
    Int32 getLevel() throws ComException;
    void setIndex(Int32 arg1) throws ComException;
    Int32 getIndex() throws ComException;
}
