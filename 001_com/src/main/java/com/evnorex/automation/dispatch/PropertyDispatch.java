package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDispatchDateInfo;
import com.evnorex.ole.automation.ObjectKind;
import unnamed.StringDecryptor;

// COM wrapper that calls the interface's methods through their vtable slots.
public final class PropertyDispatch extends IDispatchImpl implements IDispatchDateInfo
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    public PropertyDispatch()
    {
    }

    @Override
    public Object clone()
    {
        return new PropertyDispatch(this);
    }

    public PropertyDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public PropertyDispatch(IUnknown delegate) throws ComException
    {
        super(delegate);
    }

    public PropertyDispatch(CLSID clsid, IUnknownImpl delegate, ClsCtx clsctx) throws ComException
    {
        super(clsid, delegate, clsctx);
    }

    protected PropertyDispatch(IUnknownImpl delegate) throws ComException {
        super(delegate);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getTitle()
                throws ComException
    {
        BStr _result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.evnorex.ole.automation.ObjectKind getOwner()
                throws ComException
    {
        ObjectKind _result = new ObjectKind();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Date getDate()
                throws ComException
    {
        Date _result = new Date();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.evnorex.ole.automation.RangeDispatch2 getCollection()
                throws ComException
    {
        RangeDispatch _result = new RangeDispatch();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getPath()
                throws ComException
    {
        BStr _result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getName()
                throws ComException
    {
        BStr _result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }
}
