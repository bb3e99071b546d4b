/*
 * Binds a dispatch interface pointer under a fixed interface id and adds no methods of its own.
 * Calls on it therefore go through the IDispatch members inherited from IDispatchImpl. The
 * constructors only forward to the superclass: they either wrap an existing pointer or create an
 * object from a class id and context, optionally aggregated under a controlling unknown.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IPaneProxy;

public class PaneProxy
        extends IDispatchImpl
        implements IPaneProxy
{
    public static final String INTERFACE_IDENTIFIER = "{000630F7-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public PaneProxy()
    {
    }

    protected PaneProxy(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public PaneProxy(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public PaneProxy(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public PaneProxy(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // Resolves to the protected IUnknownImpl constructor, the more specific overload, so the
        // clone is made from this wrapper.
        return new PaneProxy(this);
    }
}
