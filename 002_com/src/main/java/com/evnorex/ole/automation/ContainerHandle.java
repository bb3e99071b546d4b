package com.evnorex.ole.automation;

import com.evnorex.ole.automation.ZApplication;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.IUnknown;

public interface ContainerHandle extends IDispatch {
    void reset() throws com.jniwrapper.win32.com.ComException;
    IWindow findItem(Int32 parameter0) throws com.jniwrapper.win32.com.ComException;
    IWindow getItemAt(Int32 parameter0) throws com.jniwrapper.win32.com.ComException;
    Int32 getIndexValue() throws com.jniwrapper.win32.com.ComException;
    void setIndexValue(Int32 parameter0) throws com.jniwrapper.win32.com.ComException;
    IWindow open(BStr parameter0, com.jniwrapper.win32.automation.types.Variant parameter1, com.jniwrapper.win32.automation.types.Variant parameter2, com.jniwrapper.win32.automation.types.Variant parameter3) throws com.jniwrapper.win32.com.ComException;
    ZApplication getCollection() throws com.jniwrapper.win32.com.ComException;
    IUnknown getUnknown() throws com.jniwrapper.win32.com.ComException;
}
