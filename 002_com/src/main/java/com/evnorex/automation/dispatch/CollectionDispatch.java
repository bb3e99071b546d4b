/*
 * Wraps a COM collection interface whose native methods are reached by vtable slot number on the
 * wrapped interface pointer. addItem and setItems send their argument as a read-only input, while
 * getItems passes an empty DocumentObject by pointer so the native call fills it before it is
 * returned. An instance is either created from a CLSID and class context or built around an
 * existing interface pointer. ConnectionDispatch.getQueries uses the no-argument constructor to
 * get an empty instance for the native side to fill.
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
import com.evnorex.ole.automation.IRange;
import com.evnorex.ole.automation.NameCollection;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link NameCollection} through its vtable slots.
 */
public final class CollectionDispatch
        extends BoolDispatch
        implements NameCollection {
    /**
     * Public programmatic identifier for the COM class, held as a constant so callers can look it
     * up without an instance.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id shared by all instances; built once when the class loads and handed out by
     * getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    @Override
    public void addItem(IRange value) throws ComException {
        // A null range is sent as PTR_NULL rather than wrapped, and Const marks a non-null range
        // as an input that the callee must not write back into.
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL
                        : new Const((Parameter) value) });

    }

    public CollectionDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    public CollectionDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    protected CollectionDispatch(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    @Override
    public IRange getItems() throws ComException {
        // Empty wrapper that the native getter fills through the pointer, so the returned object
        // is only usable after the call succeeds.
        DocumentObject result = new DocumentObject();
        invokeStandardVirtualMethod(10 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public CollectionDispatch() {
    }

    @Override
    public void setItems(IRange[] values) throws ComException {
        // The array cast needs the runtime array to be a Parameter array; an IRange array that is
        // not one fails here with ClassCastException before any native call is made.
        ComplexArray value1 = new ComplexArray((Parameter[]) values);
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL
                        : new Const(value1) });

    }

    public CollectionDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Passing this picks the protected IUnknownImpl constructor, the most specific overload,
        // so the copy is built from this wrapper's own state.
        return new CollectionDispatch(this);
    }

}
