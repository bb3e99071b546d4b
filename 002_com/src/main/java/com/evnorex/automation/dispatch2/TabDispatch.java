/*
 * Wraps a native COM interface and maps its methods to vtable slots 7 to 17, called through
 * invokeStandardVirtualMethod. Getters create an empty receiver, hand it to the callee behind a
 * Pointer and return it. Setters pass Int32 or VariantBool values by value. No Java state is
 * shared between calls beyond the wrapped native pointer.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.ChartType2;
import com.evnorex.ole.automation2.IComShape;
import com.evnorex.ole.automation2.OfficeConstants;

public final class TabDispatch extends IDispatchImpl implements IComShape
{
    public TabDispatch()
    {
    }

    protected TabDispatch(IUnknownImpl nativePeer) throws ComException
    {
        super(nativePeer);
    }

    public TabDispatch(CLSID coClass, ClsCtx clsCtx) throws ComException
    {
        super(coClass, clsCtx);
    }

    @Override
    public Object clone()
    {
        // Overload resolution picks the protected IUnknownImpl constructor, so the clone takes
        // this wrapper as its native peer.
        return new TabDispatch(this);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates and returns a new TabDispatch
     *
     * @param iUnknown an IUnknown instance
     * @throws ComException if any errors are encountered
     */
    public TabDispatch(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

    public TabDispatch(CLSID coClass, IUnknownImpl nativePeer, ClsCtx clsCtx)
            throws ComException
    {
        super(coClass, nativePeer, clsCtx);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");
    /**
     * Both values are computed once at class initialization; getIID returns interfaceId.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getPane()
            throws ComException
    {
        ContainerDispatchImpl out = new ContainerDispatchImpl();
        // Slots 7 to 10 follow the same pattern and receiver types as the other dispatch classes
        // in this package.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getFills()
            throws ComException
    {
        OfficeConstants out = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getNodes()
            throws ComException
    {
        ComDispatchObject out = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getDrawingObject()
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.ChartType2 getAnchors()
            throws ComException
    {
        // A ChartType2 receives this result through the Pointer.
        ChartType2 out = new ChartType2();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getShapeName()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.Int32 getZOrder()
            throws ComException
    {
        Int32 out = new Int32();
        // The z-order getter and setter use adjacent slots 13 and 14, with the getter first; the
        // value arrives in the Int32 wrapper.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setZOrder(com.jniwrapper.Int32 zOrder)
            throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            zOrder
        });
    }

    @Override
    public com.jniwrapper.win32.automation.types.VariantBool isHidden()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool out = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setHidden(com.jniwrapper.win32.automation.types.VariantBool hidden)
            throws ComException
    {
        // The hidden flag goes by value; isHidden at slot 15 reads it back into a fresh
        // VariantBool.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            hidden
        });
    }

    @Override
    public com.evnorex.automation.dispatch2.ItemDispatch4 getLine()
            throws ComException
    {
        // ItemDispatch4Impl, from this package, is the concrete receiver for the result declared
        // as ItemDispatch4.
        ItemDispatch4Impl out = new ItemDispatch4Impl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

}
