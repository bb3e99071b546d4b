/*
 * Gives Java a typed handle on a COM dispatch interface that declares no calls of its own here; it
 * only supplies its interface identifier, the usual constructors for attaching to or creating the
 * object, and a clone.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComDispatch;
import unnamed.StringDecryptor;

public final class DispatchProxy2 extends IDispatchImpl implements IComDispatch
{
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    protected DispatchProxy2(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    public DispatchProxy2(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    public DispatchProxy2(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    /**
     * Returns the one identifier built at class load, the same object for every instance.
     */
    public IID getIID()
    {
        return interfaceId;
    }


    public DispatchProxy2(IUnknown parent) throws ComException
    {
        super(parent);
    }


    @Override
    public Object clone()
    {
        // The copy is built from this proxy rather than from a class ID and context.
        return new DispatchProxy2(this);
    }


    public DispatchProxy2()
    {
    }
}
