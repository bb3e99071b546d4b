/*
 * Wraps a COM automation interface behind the RangeDispatch3 methods, and each interface method
 * calls a fixed vtable slot from 7 to 15. The four shared getters at slots 7 to 10 return the
 * application, error code, document and parent. A lock flag sits at 11 and 12, and a typed value
 * at 13 to 15. Every getter allocates its result, passes a Pointer so the native side can fill it,
 * and returns it. Setters pass their argument directly. Failures surface only as ComException from
 * invokeStandardVirtualMethod.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.RangeDispatch3;
import com.evnorex.ole.automation.VariantType;
import unnamed.StringDecryptor;

// COM dispatch wrapper; each method calls the interface's vtable slot by index.
public final class SlideDispatch extends IDispatchImpl implements RangeDispatch3 {
    public static final String TYPE_NAME = StringDecryptor.decryptXorString("");
    /**
     * Computed once at class initialization through StringDecryptor and handed back by getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decryptXorString(""));

    /**
     * Protected form taking an IUnknownImpl, reached from clone.
     */
    protected SlideDispatch(IUnknownImpl me) throws ComException {
        super(me);
    }

    /**
     * Creates an unbound wrapper, as the getters here do for the wrappers they fill.
     */
    public SlideDispatch() {
    }

    public SlideDispatch(IUnknown unkOuter) throws ComException {
        super(unkOuter);
    }

    public SlideDispatch(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }

    public SlideDispatch(CLSID classID, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException {
        super(classID, unkOuter, clsCtx);
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        // The concrete IStyleDispatch is filled and returned as ApplicationDispatchFull.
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
        // An empty IFontDispatch receives the interface and is returned as Document6.
        IFontDispatch param0 = new IFontDispatch();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(9, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl param0 = new IDispatchImpl();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(10, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        // Reads the lock flag into a VariantBool through the pointer, and setLocked writes it at
        // slot 12.
        VariantBool param0 = new VariantBool();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(11, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void setLocked(VariantBool param0) throws ComException {
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(12, jniArg0, new Parameter[]{param0});
    }

    @Override
    public VariantType getValueType() throws ComException {
        // VariantType is filled from slot 13, separately from the value itself at slot 14.
        VariantType param0 = new VariantType();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(13, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public Variant getValue() throws ComException {
        // The Variant starts empty, and the call writes the current value into it.
        Variant param0 = new Variant();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(14, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void setValue(Variant param0) throws ComException {
        byte jniArg0 = (byte) 2;
        // The Variant goes in directly at slot 15, one past the getter.
        invokeStandardVirtualMethod(15, jniArg0, new Parameter[]{param0});
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        return new SlideDispatch(this);
    }
}
