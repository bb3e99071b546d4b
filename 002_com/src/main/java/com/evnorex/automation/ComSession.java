/*
 * Wraps a COM interface pointer and exposes three of its methods as Java calls. Each call creates
 * an empty result holder and has the library invoke a fixed vtable slot (9, 10 or 11), passing a
 * pointer to that holder as the last argument. It returns the holder after the native method fills
 * it. The constructors only forward to DispatchWrapper, and a failing native call surfaces as
 * ComException.
 */
package com.evnorex.automation;

import com.jniwrapper.Int;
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
import com.evnorex.com.interop.HandleValue;
import com.evnorex.com.interop.LocaleId;
import com.evnorex.com.interop.Selection;
import unnamed.StringDecryptor;

public final class ComSession extends DispatchWrapper implements Selection {

    public static final String CLSID_TEXT = StringDecryptor.decrypt("");
    /**
     * Both constants are computed once, at class load, through StringDecryptor. IID_SESSION is the
     * value getIID reports for every instance.
     */
    private static final IID IID_SESSION = IID.create(StringDecryptor.decrypt(""));

    public ComSession() {
    }

    public ComSession(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ComSession(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
        super(clsid, unknown, clsctx);
    }

    @Override
    public Object clone() {
        // Builds a second wrapper through a constructor that takes this instance, so the copy
        // comes from the existing interface rather than from a CLSID.
        return new ComSession(this);
    }

    public ComSession(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Int getLength(HandleValue locale) throws ComException {
        Int pcount;
        pcount = new Int();
        //invoke method
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                locale, //input
                (pcount == null) ? PTR_NULL : new Pointer(pcount), //output
        });
        return pcount;

    }

    @Override
    public VariantBool isLocaleSupported(LocaleId localeId) throws ComException {
        VariantBool available;
        available = new VariantBool();
        //invoke method
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                localeId, //input
                (available == null) ? PTR_NULL : new Pointer(available), //output
        });
        return available;

    }

    @Override
    public IDispatch getSource() throws ComException {
        IDispatchImpl disp;
        disp = new IDispatchImpl();
        //invoke method
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (disp == null) ? PTR_NULL : new Pointer(disp), //output
        });
        return disp;

    }

    protected ComSession(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    @Override
    public IID getIID() {
        return IID_SESSION;
    }
}
