/*
 * Exposes ValueHolder on top of BaseObjectImpl with three read and write pairs at vtable slots 8
 * to 13: WindowFlags, Int32 and Variant. Each getter fills a new object through a Pointer and
 * returns it, and each setter passes its argument directly. The class declares no instance fields,
 * so each call depends only on the interface pointer held by the superclass.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ValueHolder;
import com.evnorex.ole.automation.WindowFlags;

/**
 * COM wrapper for {@link ValueHolder}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class VariantProxy extends BaseObjectImpl implements ValueHolder {

    public static final String progId = unnamed.StringDecoder.decode("");
    private static final IID iid = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return iid;
    }

    public VariantProxy() {
        super();
    }

    public VariantProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public VariantProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public VariantProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected VariantProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Returns a new VariantProxy built from this one, with the same class and IID.
        return new VariantProxy(this);
    }

    @Override
    public WindowFlags getFlags () throws ComException {
        WindowFlags sarArguments = new WindowFlags();
        // The numbering starts at 8, so here the getters sit on even slots (8, 10, 12) and the
        // setters on odd ones (9, 11, 13).
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setFlags (WindowFlags sarArguments) throws ComException {
        // WindowFlags goes in by value, not through a Pointer.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getCount () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setCount (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Variant getValue () throws ComException {
        // The Variant is created here and filled by the native call through a Pointer, so each
        // call returns a new Variant.
        Variant var = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{var == null ? PTR_NULL : new Pointer(var)});
        return var;
    }

    @Override
    public void setValue (Variant var) throws ComException {
        // The Variant goes in by value as given; unlike the BStr setters in this package, it is
        // not wrapped in Const.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{var});
    }

}
