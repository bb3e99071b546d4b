/*
 * Wraps a COM automation interface behind the ComInterfaceOne methods, and each interface method
 * calls one vtable slot from 7 to 13. Slots 7 to 11 are getters: each creates an empty result
 * object, passes a Pointer to it, and returns it once filled. Slots 12 and 13 are actions that
 * take no arguments. The class holds nothing between calls, and ComException from
 * invokeStandardVirtualMethod is not caught.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComInterfaceOne;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import unnamed.StringDecryptor;

// COM dispatch wrapper; each method calls the interface's vtable slot by index.
public final class WindowDispatch2 extends IDispatchImpl implements ComInterfaceOne {
    public static final String TYPE_NAME = StringDecryptor.decryptXorString("");
    /**
     * Uses the fully qualified name of the same IID type imported above, is computed once through
     * StringDecryptor, and is returned by getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decryptXorString(""));

    /**
     * Protected form taking an IUnknownImpl, which clone relies on.
     */
    protected WindowDispatch2(IUnknownImpl me) throws ComException {
        super(me);
    }

    /**
     * Creates an unbound wrapper, as the getters here do for the wrapper types they fill.
     */
    public WindowDispatch2() {
    }

    public WindowDispatch2(IUnknown unkOuter) throws ComException {
        super(unkOuter);
    }

    public WindowDispatch2(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }

    public WindowDispatch2(CLSID classID, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException {
        super(classID, unkOuter, clsCtx);
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        // IStyleDispatch is the concrete wrapper that is filled and returned as
        // ApplicationDispatchFull.
        IStyleDispatch param0 = new IStyleDispatch();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(7, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum param0 = new ErrorCodeEnum();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(8, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public Document6 getDocument() throws ComException {
        // An empty IFontDispatch receives the interface and comes back as Document6.
        IFontDispatch param0 = new IFontDispatch();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(9, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public IDispatch getParent() throws ComException {
        // A plain IDispatchImpl receives the parent, so callers get only the generic dispatch view
        // of it.
        IDispatchImpl param0 = new IDispatchImpl();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(10, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public BStr getName() throws ComException {
        // The BStr starts empty, and slot 11 writes the name into it.
        BStr param0 = new BStr();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(11, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void close() throws ComException {
        byte jniArg0 = (byte) 2;
        // An empty Parameter array means slot 12 is called with no arguments, and it returns
        // nothing.
        invokeStandardVirtualMethod(12, jniArg0, new Parameter[0]);
    }

    @Override
    public void activate() throws ComException {
        byte jniArg0 = (byte) 2;
        // Like close, this calls its slot, 13, with an empty argument array.
        invokeStandardVirtualMethod(13, jniArg0, new Parameter[0]);
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        return new WindowDispatch2(this);
    }
}
