package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOMail automation interface (a message); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOMailImpl extends IDispatchImpl
{
    public IRDOMailImpl()
    {
    }

    protected IRDOMailImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOMailImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOMailImpl(this);
    }
}
