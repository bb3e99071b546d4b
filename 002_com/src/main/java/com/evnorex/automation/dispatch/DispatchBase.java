package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.ole.automation.BaseObject;
import com.evnorex.ole.automation.IWordRangeDispatch;

/**
 * Base wrapper of the collection-like dispatch interface (IWordRangeDispatch) that ExtendedDispatch and
 * UnknownCollection extend; it takes the slots after IDispatch's seven, the subclasses start at 13.
 */
public class DispatchBase extends IDispatchImpl implements IWordRangeDispatch, BaseObject {

    private static final IID interfaceId = IID.create(IWordRangeDispatch.DEFAULT_NAME);

    public DispatchBase() {
    }

    public DispatchBase(IUnknown other) throws ComException {
        super(other);
    }

    protected DispatchBase(IUnknownImpl other) throws ComException {
        super(other);
    }

    public DispatchBase(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public DispatchBase(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        return new DispatchBase(this);
    }

    public Variant getItem(Int32 index) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { index, new Pointer(result) });
        return result;
    }

    public void setItem(Int32 index, Variant newItem) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { index, newItem });
    }

    public Int32 invokeNamed(BStr method, Variant args) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { method == null ? PTR_NULL : new Const(method), args, new Pointer(result) });
        return result;
    }

    public void setItems(IDispatch[] items) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) items);
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { new Const(array) });
    }

    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { new Pointer(result) });
        return result;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { new Pointer(result) });
        return result;
    }

    public void setParent(IDispatch newParent) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { newParent == null ? PTR_NULL : new Const((Parameter) newParent) });
    }
}
