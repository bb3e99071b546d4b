/*
 * Wraps a COM object under the IID built in its static block and adds no calls of its own, so any
 * ObjectBaseDispatch method is served by the inherited IDispatchImpl. The constructors can create
 * the object from a CLSID and context, adopt an existing IUnknown, or leave the wrapper empty.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ObjectBaseDispatch;
import unnamed.StringDecryptor;

public final class DispatchProxy
extends IDispatchImpl
implements ObjectBaseDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Built once at class load and returned by getIID for every instance.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public DispatchProxy(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public DispatchProxy(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public DispatchProxy(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public DispatchProxy()
    {
        super();
    }

    protected DispatchProxy(IUnknownImpl iUnknownImpl) throws ComException
    {
        super(iUnknownImpl);
    }

    @Override
    public Object clone()
    {
        // Copies by handing this wrapper to the protected constructor instead of a CLSID.
        return new DispatchProxy(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

}
