package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDORecipients automation interface (the recipients of a message); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDORecipientsImpl extends IDispatchImpl
{
    public IRDORecipientsImpl()
    {
    }

    protected IRDORecipientsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDORecipientsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDORecipientsImpl(this);
    }
}
