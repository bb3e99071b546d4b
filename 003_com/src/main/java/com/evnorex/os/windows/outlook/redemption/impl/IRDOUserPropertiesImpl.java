package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOUserProperties automation interface (the user properties of an item); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOUserPropertiesImpl extends IDispatchImpl
{
    public IRDOUserPropertiesImpl()
    {
    }

    protected IRDOUserPropertiesImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOUserPropertiesImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOUserPropertiesImpl(this);
    }
}
