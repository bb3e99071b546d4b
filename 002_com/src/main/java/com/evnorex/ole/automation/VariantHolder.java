package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface VariantHolder extends IDispatch {
    void setItem(com.jniwrapper.win32.automation.types.Variant parameter0) throws com.jniwrapper.win32.com.ComException;
    Int32 getIndex() throws com.jniwrapper.win32.com.ComException;
    Variant getItem() throws com.jniwrapper.win32.com.ComException;
    void setIndex(Int32 parameter0) throws com.jniwrapper.win32.com.ComException;
}
