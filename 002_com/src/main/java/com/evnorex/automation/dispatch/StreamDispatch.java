/*
 * Gives access to a text-range COM interface through vtable slots 7 to 12. Getters allocate an
 * empty BStr, Int32 or IUnknownImpl and pass it by pointer for the native call to fill. getText
 * and getLine first send an Int32 index, so the index comes before the out-pointer in each call.
 * setText sends its string as a Const input, or as PTR_NULL when it is null. getOwner returns a
 * bare IUnknownImpl, so callers must query it for a specific interface themselves.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.TextRange;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link TextRange} through its vtable slots.
 */
public final class StreamDispatch
        extends IDispatchImpl
        implements TextRange {
    /**
     * Public programmatic identifier for the COM class.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id shared by all instances and returned by getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    public StreamDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    @Override
    public BStr getText(Int32 index) throws ComException {
        BStr result = new BStr();
        // getText at slot 8 and getLine at slot 9 share this shape, index first and out-pointer
        // second, and differ only in slot number.
        invokeStandardVirtualMethod(8 + 0x0, (byte) 2,
                new Parameter[] { index,
                        result == null ? PTR_NULL
                                : new Pointer(result) });
        return result;
    }

    public StreamDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Object clone() {
        return new StreamDispatch(this);
    }

    public StreamDispatch() {
    }

    @Override
    public BStr getFont() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        // The owner comes back as a plain IUnknownImpl, since the interface type of the owning
        // object is not fixed here.
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getLine(Int32 index) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9 + 0x0, (byte) 2,
                new Parameter[] { index,
                        result == null ? PTR_NULL
                                : new Pointer(result) });
        return result;
    }

    public IID getIID() {
        return iid;
    }

    protected StreamDispatch(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    @Override
    public Int32 getLength() throws ComException {
        Int32 result = new Int32();
        // Slot 7 is the first one after IUnknown and IDispatch, and here it reads the length into
        // a fresh Int32.
        invokeStandardVirtualMethod(7 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public StreamDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public void setText(BStr value) throws ComException {
        // A null value is sent as PTR_NULL; otherwise Const marks the BStr as input that the
        // native method must not change.
        invokeStandardVirtualMethod(12 + 0x0, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });

    }

}
