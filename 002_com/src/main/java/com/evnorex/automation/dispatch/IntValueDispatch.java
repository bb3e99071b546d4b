/*
 * Calls two native methods of a COM interface at fixed vtable slots and returns their 32-bit
 * integer results. Each call allocates a fresh Int32 and passes a Pointer to it as the last,
 * output argument. It returns that same object after the native method has written into it, so
 * every call yields a new Int32 rather than a shared one. A ComException from the call propagates,
 * and no holder is returned.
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

public final class IntValueDispatch extends IDispatchImpl
        implements com.evnorex.ole.automation.IIntegerValue {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    /**
     * Индекс метода <code>init</code> в <code>VTable</code>.
     */
    private static final int INIT_INDEX = 7;
    /**
     * Индекс метода <code>setValue</code> в <code>VTable</code>.
     */
    private static final int SET_VALUE_INDEX = 8;

    /** Стандартный конструктор. */
    public IntValueDispatch() {
    }

    protected IntValueDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    public IntValueDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public IntValueDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public IntValueDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    @Override
    public Object clone() {
        return new IntValueDispatch(this);
    }

    @Override
    public Int32 init() throws ComException {
        Int32 init = new Int32();

        // Slot 7 is the first slot after the seven IDispatch slots, 0 through 6, so init is the
        // interface's first method of its own.
        invokeStandardVirtualMethod(INIT_INDEX, (byte) 2,
                new Parameter[] {init == null ? PTR_NULL : new Pointer(init)}
        );

        return init;
    }

    @Override
    public Int32 setValue(Int32 Button) throws ComException {
        Int32 result = new Int32();

        // Button goes in by value ahead of the output pointer. Arguments are positional, so this
        // order must match the native signature or the value lands in the wrong argument.
        invokeStandardVirtualMethod(SET_VALUE_INDEX, (byte) 2,
                new Parameter[] { Button, result == null ? PTR_NULL : new Pointer(result)}
        );

        return result;
    }

    public IID getIID() {
        return iid;
    }
}
