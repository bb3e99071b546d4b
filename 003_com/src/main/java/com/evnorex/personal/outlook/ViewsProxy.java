/*
 * Holds a dispatch interface pointer under a fixed interface id and declares no calls beyond what
 * IDispatchImpl provides, so all use goes through inherited IDispatch members. Its constructors
 * pass straight through to the superclass, either wrapping an existing IUnknown or IUnknownImpl,
 * or creating an object from a class id and context, optionally under a controlling unknown.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IViewsProxy;

public class ViewsProxy
        extends IDispatchImpl
        implements IViewsProxy
{
    public static final String INTERFACE_IDENTIFIER = "{00063079-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public ViewsProxy()
    {
    }

    protected ViewsProxy(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public ViewsProxy(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public ViewsProxy(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public ViewsProxy(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // Overload resolution prefers the protected IUnknownImpl constructor, so the clone is
        // built from this wrapper.
        return new ViewsProxy(this);
    }
}
