package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExtraDispatch;
import unnamed.StringDecryptor;

// COM wrapper for an interface without methods of its own beyond IDispatch.
public final class TypeLibDispatch extends IDispatchImpl implements ExtraDispatch
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    protected TypeLibDispatch(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }

    public TypeLibDispatch()
    {
    }

    @Override
    public Object clone()
    {
        return new TypeLibDispatch(this);
    }

    public TypeLibDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public TypeLibDispatch(IUnknown delegate) throws ComException
    {
        super(delegate);
    }

    public TypeLibDispatch(CLSID clsid, IUnknownImpl delegate, ClsCtx clsctx) throws ComException
    {
        super(clsid, delegate, clsctx);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }
}
