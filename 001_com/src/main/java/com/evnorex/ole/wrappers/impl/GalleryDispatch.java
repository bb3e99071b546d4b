/*
 * Wraps a COM automation interface behind the ViewDispatch methods, and each interface method maps
 * to one fixed vtable slot between 7 and 17. Getters create an empty value or wrapper, hand the
 * native call a Pointer to it, and return it filled. Setters pass plain values directly, but
 * interface arguments are wrapped in Const, or sent as PTR_NULL when they are null. The order of
 * entries in each Parameter array is the order the arguments reach native code. Exceptions from
 * invokeStandardVirtualMethod are not caught.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComInterfaceThree;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ViewDispatch;
import com.evnorex.ole.wrappers.ViewWindow;
import unnamed.StringDecryptor;

// COM dispatch wrapper; each method calls the interface's vtable slot by index.
public final class GalleryDispatch extends IDispatchImpl implements ViewDispatch {
    public static final String TYPE_NAME = StringDecryptor.decryptXorString("");
    /**
     * Computed once at class initialization through StringDecryptor and returned as is by getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decryptXorString(""));

    /**
     * Protected form that takes an existing IUnknownImpl; clone relies on it.
     */
    protected GalleryDispatch(IUnknownImpl me) throws ComException {
        super(me);
    }

    /**
     * Creates an unbound wrapper, as the getters here do with other wrapper types before filling
     * them.
     */
    public GalleryDispatch() {
    }

    public GalleryDispatch(IUnknown unkOuter) throws ComException {
        super(unkOuter);
    }

    public GalleryDispatch(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }

    public GalleryDispatch(CLSID classID, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException {
        super(classID, unkOuter, clsCtx);
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        // The IStyleDispatch is filled through the pointer and returned under the
        // ApplicationDispatchFull type.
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
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl param0 = new IDispatchImpl();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(10, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        // The VariantBool is written through the pointer. The getter reads slot 11, and setEnabled
        // below writes slot 12.
        VariantBool param0 = new VariantBool();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(11, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void setEnabled(VariantBool param0) throws ComException {
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(12, jniArg0, new Parameter[]{param0});
    }

    @Override
    public ComInterfaceThree getPaneObject() throws ComException {
        // ComInterfaceThreeImpl starts empty and holds the pane interface once slot 13 returns.
        ComInterfaceThreeImpl param0 = new ComInterfaceThreeImpl();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(13, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void setPane(ComInterfaceThree param0) throws ComException {
        byte jniArg0 = (byte) 2;
        // A null pane is sent as PTR_NULL. Any other pane is cast to Parameter and wrapped in
        // Const, so it travels as a constant in-argument.
        invokeStandardVirtualMethod(14, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Const((Parameter) param0)});
    }

    @Override
    public void setPanes(ComInterfaceThree[] param0) throws ComException {
        // The array is cast to Parameter[] to build the ComplexArray, so at run time it must be an
        // array of Parameter or the cast throws ClassCastException.
        ComplexArray complexParamArray = new ComplexArray((Parameter[]) param0);
        byte jniArg0 = (byte) 2;
        // Uses the same slot 14 as setPane and sends the whole array as one Const argument. The
        // ComplexArray was just built, so it is never null here.
        invokeStandardVirtualMethod(14, jniArg0, new Parameter[]{complexParamArray == null ? PTR_NULL : new Const(complexParamArray)});
    }

    @Override
    public Int32 getZoom() throws ComException {
        Int32 param0 = new Int32();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(15, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void setZoom(Int32 param0) throws ComException {
        byte jniArg0 = (byte) 2;
        // The Int32 is passed as is, as the counterpart of getZoom at slot 15.
        invokeStandardVirtualMethod(16, jniArg0, new Parameter[]{param0});
    }

    @Override
    public ViewWindow getWindow() throws ComException {
        // A WindowObject receives the window interface and is returned as ViewWindow.
        WindowObject param0 = new WindowObject();
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(17, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        return new GalleryDispatch(this);
    }
}
