package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOStore automation interface (a message store); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOStoreImpl extends IDispatchImpl
{
    public IRDOStoreImpl()
    {
    }

    protected IRDOStoreImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOStoreImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOStoreImpl(this);
    }
}
