package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOConflicts automation interface (the conflicting items of an item); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOConflictsImpl extends IDispatchImpl
{
    public IRDOConflictsImpl()
    {
    }

    protected IRDOConflictsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOConflictsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOConflictsImpl(this);
    }
}
