package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOAddressEntry automation interface (an address book entry); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOAddressEntryImpl extends IDispatchImpl
{
    public IRDOAddressEntryImpl()
    {
    }

    protected IRDOAddressEntryImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOAddressEntryImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOAddressEntryImpl(this);
    }
}
