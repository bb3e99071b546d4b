/*
 * Wraps a COM dispatch interface that adds no methods of its own: it only ties a fixed interface
 * identifier to the inherited dispatch handling and supplies the usual constructors and cloning.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IDispatchBase;

public class DispatchStub extends IDispatchImpl implements IDispatchBase
{

    public static final String INTERFACE_IDENTIFIER = "{000672F7-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads; getIID returns this same instance on every call.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public DispatchStub()
    {
    }

    protected DispatchStub(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public DispatchStub(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public DispatchStub(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public DispatchStub(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        // Copies by wrapping this object in a new stub through the protected constructor rather
        // than by calling super.clone.
        return new DispatchStub(this);
    }
}
