package com.evnorex.client.windows.ole.automation;

import com.evnorex.ole.automation.DispatchStringInterface;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * COM automation interface; ComQueryDispatch is its wrapper.
 */
public interface ComCollection extends IDispatch
{
    Int32 getCount() throws ComException;

    DispatchStringInterface lookupMatch(Variant variant0) throws ComException;

    DispatchStringInterface findMatch(Variant variant0) throws ComException;

    DispatchStringInterface lookupAll(IDispatch[] comObjectArray0) throws ComException;

    void setValue(Variant value0) throws ComException;

    void reset() throws ComException;

    IUnknown getContainer() throws ComException;

    DispatchStringInterface lookupOne(IDispatch comObject0) throws ComException;
}
