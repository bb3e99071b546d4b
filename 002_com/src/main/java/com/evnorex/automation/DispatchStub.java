/*
 * Wraps a COM object under the DispatchApi interface without adding any calls of its own. It
 * extends IDispatchImpl directly, unlike the DispatchWrapper-based proxies, and supplies only its
 * interface ID, constructors and clone.
 */
package com.evnorex.automation;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

// COM wrapper for DispatchApi, which adds no methods of its own.
public final class DispatchStub extends IDispatchImpl
    implements com.evnorex.com.interop.DispatchApi
{
    public static final String PROG_ID = unnamed.StringDecoder.decode(""); //$NON-NLS-1$
    /**
     * Built once when the class loads; getIID returns this same instance for every object.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    @Override
    public Object clone()
    {
        // Copies through the protected constructor with this as the source.
        return new DispatchStub(this);
    }

    public DispatchStub()
    {
    }

    public DispatchStub(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    protected DispatchStub(IUnknownImpl source)
        throws ComException
    {
        super(source);
    }

    public DispatchStub(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    public DispatchStub(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }
}
