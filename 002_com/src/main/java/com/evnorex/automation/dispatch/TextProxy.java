/*
 * Exposes TextProvider on top of ExtendedDispatch with two read-only text calls at vtable slots 25
 * and 26. Each call creates a BStr, lets the native method fill it through a Pointer, and returns
 * it. There are no setters, and the class declares no instance fields of its own.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.TextProvider;

/**
 * COM wrapper for {@link TextProvider}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class TextProxy extends ExtendedDispatch implements TextProvider {

    public static final String progId = unnamed.StringDecoder.decode("");
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return iid;
    }

    public TextProxy() {
        super();
    }

    public TextProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public TextProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public TextProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected TextProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Returns a new TextProxy built from this one, with the same class and IID.
        return new TextProxy(this);
    }

    @Override
    public BStr getSecondText () throws ComException {
        BStr sarArguments = new BStr();
        // getSecondText is written first but calls slot 26. The slot number, not the order of
        // methods in the class, decides which native method runs. Reordering the methods changes
        // nothing, while changing a number does.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public BStr getFirstText () throws ComException {
        BStr sarArguments = new BStr();
        // getFirstText uses slot 25, one below getSecondText.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }
}
