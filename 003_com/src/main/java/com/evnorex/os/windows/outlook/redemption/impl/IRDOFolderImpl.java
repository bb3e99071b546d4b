package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOFolder automation interface (a message folder); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOFolderImpl extends IDispatchImpl
{
    public IRDOFolderImpl()
    {
    }

    protected IRDOFolderImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOFolderImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOFolderImpl(this);
    }
}
