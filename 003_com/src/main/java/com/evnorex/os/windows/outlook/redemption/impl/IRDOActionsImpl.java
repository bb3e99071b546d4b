package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOActions automation interface (the actions of an item); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOActionsImpl extends IDispatchImpl
{
    public IRDOActionsImpl()
    {
    }

    protected IRDOActionsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOActionsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOActionsImpl(this);
    }
}
