/*
 * Wraps a dispatch interface pointer and reports the fixed interface id below through getIID.
 * Beyond the inherited IDispatch members it declares no calls, so it acts as a typed handle for
 * late-bound use. Each constructor just hands its arguments to IDispatchImpl, either adopting a
 * given pointer or creating an object by class id and context, with or without a controlling
 * unknown.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IRecipientsProxy;

public class RecipientsProxy
        extends IDispatchImpl
        implements IRecipientsProxy
{
    public static final String INTERFACE_IDENTIFIER = "{00067356-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public RecipientsProxy()
    {
    }

    protected RecipientsProxy(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public RecipientsProxy(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public RecipientsProxy(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public RecipientsProxy(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // Because this is an IUnknownImpl, overload resolution chooses the protected constructor
        // rather than the IUnknown one.
        return new RecipientsProxy(this);
    }
}
