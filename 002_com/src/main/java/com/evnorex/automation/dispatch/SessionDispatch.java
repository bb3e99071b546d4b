/*
 * Wraps the ISheetHolder interface on top of DispatchFlag and adds one native call. getSheet
 * builds an empty ObjectDispatch, lets the native method at vtable slot 10 write the sheet into
 * it, and returns it as an IWorksheet. The interface id here is held in iid3 and reported through
 * an overriding getIID.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWorksheet;

public final class SessionDispatch extends DispatchFlag
        implements com.evnorex.ole.automation.ISheetHolder {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    private static final IID iid3 = IID.create(unnamed.StringDecryptor.decrypt(""));

    /** Стандартный конструктор. */
    public SessionDispatch() {
    }

    public SessionDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    @Override
    public IID getIID() {
        // Overrides DispatchFlag's getIID so this class reports iid3 instead.
        return iid3;
    }

    protected SessionDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    @Override
    public Object clone() {
        return new SessionDispatch(this);
    }

    public SessionDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public SessionDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    @Override
    public IWorksheet getSheet() throws ComException {
        // ObjectDispatch's no-argument constructor gives the unbound holder. Once slot 10 has
        // filled it, the holder's own methods, such as getCells or findRange, reach the returned
        // sheet.
        ObjectDispatch sheet = new ObjectDispatch();

        // A ComException here propagates, and the empty holder is dropped rather than returned.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] { sheet == null ? PTR_NULL : new Pointer(sheet) }
        );

        return sheet;
    }
}
