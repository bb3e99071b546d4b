/*
 * Wraps a single-property COM interface whose only native call is an Int32 getter at vtable slot
 * 7, the first slot after those that IUnknown and IDispatch take. The getter passes a fresh Int32
 * by pointer so the native side writes the value in. The constructors create a COM object from a
 * CLSID and context, wrap an existing interface, or leave the wrapper empty as an out-parameter
 * target.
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
import com.evnorex.ole.automation.Hyperlink;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link Hyperlink} through its vtable slots.
 */
public final class ItemDispatch
        extends IDispatchImpl
        implements Hyperlink {
    /**
     * Public programmatic identifier for the COM class.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id built once at class load and returned by getIID for every instance.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    public ItemDispatch() {
    }

    public ItemDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    protected ItemDispatch(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    @Override
    public Int32 getValue() throws ComException {
        // A new Int32 is allocated on each call; its value is set by the native method through the
        // pointer.
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public IID getIID() {
        return iid;
    }

    public ItemDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Object clone() {
        // Passing this resolves to the protected IUnknownImpl constructor, the most specific
        // overload available.
        return new ItemDispatch(this);
    }

}
