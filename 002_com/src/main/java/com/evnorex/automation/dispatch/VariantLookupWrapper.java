/*
 * Wraps a COM dispatch object that maps a Variant argument to a date-info object through two
 * methods, and also reports an owner and a count. The four methods use virtual-table slots 7 to 10
 * in the order invokeOne, invokeWithArgs, getOwner, getCountValue. Each passes any input Variant
 * first, then the address of a new result object that the native call fills. The method returns
 * that object as its interface type.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class VariantLookupWrapper extends IDispatchImpl implements com.evnorex.ole.automation.VariantDispatch
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Created once at class load and returned by getIID.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation.ComDateInfo invokeOne(final Variant param) throws ComException
    {
        final DateFlagDispatch param2 = new DateFlagDispatch();
        // Slot 7 is the first slot after the seven IUnknown and IDispatch entries, and the Variant
        // goes in ahead of the out pointer.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public com.evnorex.ole.automation.ComDateInfo invokeWithArgs(final Variant param) throws ComException
    {
        final DateFlagDispatch param2 = new DateFlagDispatch();
        // Same parameter shape as invokeOne but one slot later. It returns its own new
        // DateFlagDispatch for each call.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public Object clone()
    {
        // Returns a new wrapper built around this object; nothing is copied.
        return new VariantLookupWrapper(this);
    }

    protected VariantLookupWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    public VariantLookupWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public IUnknown getOwner() throws ComException
    {
        final IUnknownImpl param = new IUnknownImpl();
        // The owner comes back as a bare IUnknownImpl, not a typed wrapper.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public VariantLookupWrapper()
    {

    }

    public VariantLookupWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    public VariantLookupWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    @Override
    public Int32 getCountValue() throws ComException
    {
        final Int32 param = new Int32();
        // Slot 10 is the last slot used here. The count is read from the returned Int32.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }
}
