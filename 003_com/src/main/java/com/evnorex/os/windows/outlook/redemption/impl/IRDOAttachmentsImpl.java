package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wraps the IRDOAttachments automation interface (the attachments of an item); the server tables use it as the type of
 * the out-parameter that carries it.
 */
public class IRDOAttachmentsImpl extends IDispatchImpl
{
    public IRDOAttachmentsImpl()
    {
    }

    protected IRDOAttachmentsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IRDOAttachmentsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Object clone()
    {
        return new IRDOAttachmentsImpl(this);
    }
}
