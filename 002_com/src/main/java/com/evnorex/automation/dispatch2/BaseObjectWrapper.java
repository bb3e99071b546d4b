/*
 * Wraps a COM object as an IDispatchImpl typed to the IDocumentEvents interface. It adds no COM
 * calls of its own, only constructors that bind, create or adopt the object, a clone, and the
 * interface ID it reports.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class BaseObjectWrapper extends IDispatchImpl
    implements com.evnorex.ole.automation2.IDocumentEvents
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and returned by getIID, so every instance reports the same
     * interface ID.
     */
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public BaseObjectWrapper(IUnknown unknown)
        throws ComException
    {
        super(unknown);
    }

    protected BaseObjectWrapper(IUnknownImpl unknown)
        throws ComException
    {
        super(unknown);
    }

    public BaseObjectWrapper()
    {
    }

    public BaseObjectWrapper(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    public BaseObjectWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public Object clone()
    {
        // Passing this selects the protected IUnknownImpl constructor, which is more specific than
        // the IUnknown one, so the copy is built from this wrapper.
        return new BaseObjectWrapper(this);
    }

    public IID getIID()
    {
        return iid;
    }
}
