package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDispatchDocument;
import unnamed.StringDecryptor;

// COM wrapper that calls the interface's methods through their vtable slots.
public final class ShellDispatch extends IDispatchImpl implements IDispatchDocument
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    protected ShellDispatch(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }

    public ShellDispatch()
    {
    }

    @Override
    public Object clone()
    {
        return new ShellDispatch(this);
    }

    public ShellDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public ShellDispatch(IUnknown delegate) throws ComException
    {
        super(delegate);
    }

    public ShellDispatch(CLSID clsid, IUnknownImpl delegate, ClsCtx clsctx) throws ComException
    {
        super(clsid, delegate, clsctx);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public void setMode( Int32 _lps )
                throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ _lps});
    }

    @Override
    public IDispatch getItemByName( BStr _bstrURL )
                throws ComException
    {
        IDispatchImpl _result = new IDispatchImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            ( _bstrURL == null ) ? PTR_NULL : (Parameter)new Const( _bstrURL),
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Int getSize()
                throws ComException
    {
        Int _result = new Int();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Variant getValue()
                throws ComException
    {
        Variant _result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public void addItem( com.jniwrapper.win32.automation.types.Variant _value, com.jniwrapper.win32.automation.types.Variant _pos )
                throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{ _value, _pos});
    }

    @Override
    public Int32 getFlags()
                throws ComException
    {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public void setPosition( Int _lPos )
                throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{ _lPos});
    }

    @Override
    public void setIndex( Int _index )
                throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{ _index});
    }

    @Override
    public void setCount( Int32 _param )
                throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{ _param});
    }

    @Override
    public Int32 getCount()
                throws ComException
    {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public void setItems( com.jniwrapper.win32.com.IUnknown[] _param )
                throws ComException
    {
        ComplexArray _params = new ComplexArray( (Parameter[]) _param);
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            ( _params == null ) ? PTR_NULL : (Parameter)new Const( _params)});

    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getUnknown()
                throws ComException
    {
        IUnknownImpl _result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public void refresh()
                throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
        });

    }

    @Override
    public void update()
                throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        });

    }

    @Override
    public void setOwner( com.jniwrapper.win32.com.IUnknown _param )
                throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            ( _param == null ) ? PTR_NULL : (Parameter)new Const( (Parameter)_param)});

    }

    @Override
    public void removeItem( com.jniwrapper.win32.automation.types.Variant _Item )
                throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{ _Item});
    }

    @Override
    public void activate()
                throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
        });

    }

    @Override
    public Variant getVariant()
                throws ComException
    {
        Variant _result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public Variant getItemAt( Int32 _Index )
                throws ComException
    {
        Variant _result = new Variant();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{ _Index,
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }

    @Override
    public void save()
                throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
        });

    }

    @Override
    public com.evnorex.ole.automation.WindowDispatch5 getParent()
                throws ComException
    {
        Clock _result = new Clock();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            ( _result == null ) ? PTR_NULL : new Pointer( _result )});

        return _result;
    }
}
