/*
 * Gives read-only access to a COM object through slots 7 to 14 of its vtable. Each getter builds
 * an empty holder of the matching type, passes a Pointer to it as the only argument of
 * invokeStandardVirtualMethod, and returns the holder after the native code has written into it.
 * Object results go into concrete wrapper classes of this package and are returned as their
 * interfaces, while Date and VariantBool receive plain values. No method here writes to the
 * object, and no state is kept except the static IID.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Control;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Presentation;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for {@link Presentation}; each getter calls a fixed vtable slot.
 */
public final class ComDateDispatch extends IDispatchImpl implements Presentation {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once at class load and returned by getIID for every instance.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public Document5 getFonts() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        // Slot 9 writes an interface pointer into the ComDispatchObject, which is returned as
        // Document5.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch2 getMaster() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 is the first entry after the seven inherited from IUnknown and IDispatch; the
        // pointer it writes lands in a ContainerDispatchImpl.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // Wraps this instance's interface through the protected constructor instead of creating a
        // new COM object.
        return new ComDateDispatch(this);
    }

    public ComDateDispatch(final CLSID clsID, final IUnknownImpl unknown, final ClsCtx clsCtx) throws ComException {
        super(clsID, unknown, clsCtx);
    }

    @Override
    public Date getCreated() throws ComException {
        // The Date holder receives the native date from slot 13 and is returned as the library
        // type, with no conversion to a Java date.
        final Date result = new Date();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    protected ComDateDispatch(final IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public IID getIID() {
        return iid;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        final VariantBool result = new VariantBool();
        // The COM boolean from slot 12 stays inside the VariantBool holder; nothing here turns it
        // into a Java boolean.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Control getSlides() throws ComException {
        final DispatchProxy2 result = new DispatchProxy2();
        // Slot 11 fills a DispatchProxy2, which is returned as Control.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch3 getPageSetup() throws ComException {
        final FrameDispatch3 result = new FrameDispatch3();
        // Slot 14 is the highest slot this wrapper uses; the result goes into a FrameDispatch3.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getWindow() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public ComDateDispatch(final CLSID clsID, final ClsCtx clsCtx) throws ComException {
        super(clsID, clsCtx);
    }

    public ComDateDispatch(final IUnknown punk) throws ComException {
        super(punk);
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        // Slot 10 yields a generic IDispatchImpl rather than one of this package's typed wrappers.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public ComDateDispatch() {
    }
}
