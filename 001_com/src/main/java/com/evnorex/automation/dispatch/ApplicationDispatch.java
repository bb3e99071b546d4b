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
import com.evnorex.ole.automation.ViewDispatch2;
import unnamed.StringDecryptor;

// COM wrapper that calls the interface's methods through their vtable slots.
public final class ApplicationDispatch extends IDispatchImpl implements ViewDispatch2
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    protected ApplicationDispatch(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }


    public ApplicationDispatch() {
        super();

    }

    public ApplicationDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ApplicationDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    public ApplicationDispatch(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, iUnknown, clsCtx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationDispatch(this);
    }


    @Override
    public com.evnorex.ole.automation.IDispatchBStrInfo findItem( Int32 _lItem )
                throws ComException
    {
        BStrInfo _result = new BStrInfo();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{ _lItem,
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Int32 getItemCount()
                throws ComException
    {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.evnorex.ole.automation.IDispatchBStrInfo getItem( Int32 _lIndex )
                throws ComException
    {
        BStrInfo _result = new BStrInfo();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ _lIndex,
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getEnumerator()
                throws ComException
    {
        IUnknownImpl _result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }
}
