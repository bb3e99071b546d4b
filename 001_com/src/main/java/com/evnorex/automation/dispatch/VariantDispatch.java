package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDispatchInt32Accessor;
import unnamed.StringDecryptor;

// COM wrapper that calls the interface's methods through their vtable slots.
public final class VariantDispatch extends IDispatchImpl implements IDispatchInt32Accessor
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    protected VariantDispatch(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }

    public VariantDispatch()
    {
    }

    @Override
    public Object clone()
    {
        return new VariantDispatch(this);
    }

    public VariantDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public VariantDispatch(IUnknown delegate) throws ComException
    {
        super(delegate);
    }

    public VariantDispatch(CLSID clsid, IUnknownImpl delegate, ClsCtx clsctx) throws ComException
    {
        super(clsid, delegate, clsctx);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public com.evnorex.ole.automation.StyleDispatch getVariantResult( com.jniwrapper.win32.automation.types.Variant _vVal )
                throws ComException
    {
        SelectionImpl2 _result = new SelectionImpl2();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{ _vVal,
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Int32 getInt32()
                throws ComException
    {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }
}
