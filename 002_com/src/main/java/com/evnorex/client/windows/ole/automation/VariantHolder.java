package com.evnorex.client.windows.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * COM automation interface; ComVariantHolder is its wrapper.
 */
public interface VariantHolder extends IDispatch
{
    Variant getData() throws ComException;

    void setData(Variant data0) throws ComException;
}
