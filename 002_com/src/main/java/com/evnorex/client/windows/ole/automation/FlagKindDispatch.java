package com.evnorex.client.windows.ole.automation;

import com.evnorex.ole.automation.FlagKind;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * COM automation interface; ComRangeHandle is its wrapper.
 */
public interface FlagKindDispatch extends IDispatch
{
    FlagKind getFlagKind() throws ComException;

    void setFlagKind(FlagKind flagKind0) throws ComException;
}
