package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ViewDispatch4;
import unnamed.StringDecryptor;

/**
 * A proxy class for an IDispatch implementation. It can be used together with the
 * com.evnorex.integration.win32.ole.automation.* wrappers to provide an input parameter,
 * as well as a return type to methods of regular COM objects.
 */
public final class BasicDispatch extends IDispatchImpl implements ViewDispatch4
{
    public static final String progId = StringDecryptor.decrypt("");

    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public IID getIID()
    {
        return iid;
    }

    public BasicDispatch()
    {
    }

    protected BasicDispatch(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public BasicDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx) throws ComException
    {
        super(clsid, impl, clsctx);
    }

    public BasicDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public BasicDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates a new instance of this class, sharing the native peer with this object.
     *
     * @return a new instance of this class
     */
    @Override
    public Object clone()
    {
        return new BasicDispatch(this);
    }
}
