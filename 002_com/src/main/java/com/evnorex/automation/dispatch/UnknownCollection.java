/*
 * Wraps a COM interface, through DispatchBase, that accepts IUnknown input and hands out frame and
 * variant-holder wrappers. getFirst and getLast fill FrameDispatch wrappers from slots 14 and 15,
 * getHolder fills a VariantHolder from slot 16, and getUnknown fills a bare IUnknownImpl from slot
 * 13. setItems and setUnknown both send their input to slot 17, wrapped as a Const so it travels
 * as an input argument rather than an out-pointer.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.IFrameDispatch;
import com.evnorex.ole.automation.IUnknownList;
import com.evnorex.ole.automation.DispatchFacade;
import com.evnorex.ole.automation.IVariantHolder;
import unnamed.StringDecryptor;

public final class UnknownCollection extends DispatchBase implements IUnknownList
{
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public static final String progId = StringDecryptor.decrypt("");


    @Override
    public void setItems(IUnknown[] unknowns) throws ComException
    {
        // The incoming array is treated as Parameter elements and packed into one ComplexArray, so
        // the native side receives all references as a single array argument.
        final ComplexArray array = new ComplexArray((Parameter[])unknowns);
        // Wrapping in Const passes the array as a read-only argument instead of a pointer the call
        // fills.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{
            array == null ? PTR_NULL : new Const(array),
        });
    }


    public UnknownCollection()
    {
    }


    @Override
    public Object clone()
    {
        return new UnknownCollection(this);
    }


    @Override
    public DispatchFacade getFirst() throws ComException
    {
        final FrameDispatch result = new FrameDispatch();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public IUnknown getUnknown() throws ComException
    {
        final IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public IID getIID()
    {
        return interfaceId;
    }


    protected UnknownCollection(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    @Override
    public IVariantHolder getHolder() throws ComException
    {
        // VariantHolder extends FrameDispatch, so the holder returned here can also be used
        // wherever a frame wrapper is expected.
        final VariantHolder result = new VariantHolder();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public DispatchFacade getLast() throws ComException
    {
        final FrameDispatch result = new FrameDispatch();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public UnknownCollection(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    public UnknownCollection(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    @Override
    public void setUnknown(IUnknown data) throws ComException
    {
        // A null argument is sent as a null pointer; any other value is cast to Parameter and
        // passed read-only inside a Const.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const((Parameter)data),
        });
    }


    public UnknownCollection(IUnknown parent) throws ComException
    {
        super(parent);
    }
}
