package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOAccount automation interface (an account of the profile); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOAccountImpl extends IDispatchImpl
{
    public IRDOAccountImpl()
    {
    }

    protected IRDOAccountImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOAccountImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOAccountImpl(this);
    }
}
