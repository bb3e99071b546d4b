package com.evnorex.platform.win32.ole.automation;

import com.evnorex.ole.automation.Collection2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * COM automation interface; LinkCollection is its wrapper.
 */
public interface LinkCollectionDispatch extends IDispatch
{
    Collection2 getLookup() throws ComException;
}
