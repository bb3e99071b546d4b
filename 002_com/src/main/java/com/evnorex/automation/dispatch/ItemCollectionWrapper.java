/*
 * Wraps a COM dispatch object that holds a count, an index setter and lookups for date entries, a
 * shape, a workbook facade and a raw IUnknown. Each method calls one virtual-table slot from 7 to
 * 13. Getters pre-create the result wrapper and pass its address for the native side to fill.
 * setIndex only sends its Int32 and returns nothing, so any effect it has on later calls happens
 * on the native side.
 */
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
import unnamed.StringDecryptor;

public final class ItemCollectionWrapper extends IDispatchImpl implements com.evnorex.ole.automation.IntegerDispatch
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and returned unchanged by getIID.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public ItemCollectionWrapper()
    {

    }

    public ItemCollectionWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    public ItemCollectionWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    @Override
    public Object clone()
    {
        // Makes a new wrapper around this object instead of copying state.
        return new ItemCollectionWrapper(this);
    }

    @Override
    public IUnknown getUnknownItem() throws ComException
    {
        final IUnknownImpl param = new IUnknownImpl();
        // Slot 13 is the last slot used here. It returns a raw IUnknownImpl with no typed wrapper.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public void setIndex(final Int32 param) throws ComException
    {
        // The Int32 is the whole parameter list, with no out pointer, since this native method
        // only receives a value.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{param});
    }

    public ItemCollectionWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    protected ItemCollectionWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    @Override
    public com.evnorex.ole.automation.DateDispatch getDateByIndex(final Int32 param) throws ComException
    {
        final TimeInfoImpl param2 = new TimeInfoImpl();
        // The index goes in before the out pointer, and a TimeInfoImpl comes back as DateDispatch.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade getFacade() throws ComException
    {
        final WorkbookDispatch2 param = new WorkbookDispatch2();
        // Slot 12 fills a new WorkbookDispatch2, which is returned as the facade.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.GcDispatchWrapper getWrapper() throws ComException
    {
        final ShapeImpl param = new ShapeImpl();
        // The object filled through slot 10 is a ShapeImpl, returned typed as GcDispatchWrapper.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.DateDispatch getDateAt(final Int32 param) throws ComException
    {
        final TimeInfoImpl param2 = new TimeInfoImpl();
        // Same shape as getDateByIndex at slot 8 but one slot later. It returns its own new
        // TimeInfoImpl for each call.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public Int32 getCount() throws ComException
    {
        final Int32 param = new Int32();
        // Slot 7 is the first method after the seven IUnknown and IDispatch entries. The count is
        // read from the returned Int32.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public IID getIID()
    {
        return interfaceId;
    }
}
