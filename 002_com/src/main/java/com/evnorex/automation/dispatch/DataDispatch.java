/*
 * Reads the properties of a status-like COM interface through vtable slots 7 to 13, all of them
 * getters. Each method allocates an empty result of the native type it expects, whether a string,
 * a date, a Variant boolean, an enumeration or a child wrapper, and passes it by pointer so the
 * native call writes the value in place. Instances are made from a CLSID and class context or wrap
 * an existing interface, and clone builds a copy from this wrapper.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.ModeEnumeration;
import com.evnorex.ole.automation.StatusDispatch;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link StatusDispatch} through its vtable slots.
 */
public final class DataDispatch
        extends IDispatchImpl
        implements StatusDispatch {
    /**
     * Public programmatic identifier for the COM class.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id created once at class load and returned unchanged by getIID.
     */
    private static final IID iid = IID
            .create(StringDecryptor.decrypt(""));

    @Override
    public ModeEnumeration getKind() throws ComException {
        // The enumeration wrapper starts empty, and the native call stores the current kind into
        // it through the pointer.
        ModeEnumeration result = new ModeEnumeration();
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    protected DataDispatch(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    /**
     * Empty wrapper intended as an out-parameter target for native getters.
     */
    public DataDispatch() {
    }

    public IID getIID() {
        return iid;
    }

    public DataDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public BStr getLabel() throws ComException {
        // A new BStr is allocated on each call, so repeated calls return separate string objects
        // rather than reusing one buffer.
        BStr result = new BStr();
        invokeStandardVirtualMethod(12 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public Date getDate() throws ComException {
        // Date is the COM date type from the wrapper library, not java.util.Date, so callers
        // convert it themselves if they need a Java date.
        Date result = new Date();
        invokeStandardVirtualMethod(10 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        // VariantBool holds the COM boolean form, which is not a Java boolean, so callers read it
        // through the wrapper type.
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        // getCaption at slot 8, getLabel at 12 and getMessage at 7 all return BStr, so only the
        // slot number separates these three native reads.
        invokeStandardVirtualMethod(8 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public Object clone() {
        // Passing this picks the protected IUnknownImpl constructor as the most specific match.
        return new DataDispatch(this);
    }

    @Override
    public BStr getMessage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public DataDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    /**
     * Creates the COM object for the CLSID in the given context, passing impl through to the
     * superclass.
     */
    public DataDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    @Override
    public Document2 getParentNode() throws ComException {
        // The child result is an AutomationObject, which the native side fills through the pointer
        // before this method returns it.
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(9 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

}
