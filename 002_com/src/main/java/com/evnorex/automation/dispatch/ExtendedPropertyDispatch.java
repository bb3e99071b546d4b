/*
 * Typed COM wrapper that inherits all of its calls from ItemCollection3 and changes only the
 * interface identifier it reports and how it is copied. Its constructors either bind to an
 * existing COM object or create a new instance from a class id, optionally as part of an aggregate
 * under an outer object.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemExtended;
import unnamed.StringDecryptor;

public final class ExtendedPropertyDispatch extends ItemCollection3 implements ItemExtended {
    /**
     * Both static identifiers are computed once, when the class initializes, through
     * StringDecryptor and are never reassigned afterwards.
     */
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public ExtendedPropertyDispatch() {
    }

    public ExtendedPropertyDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, punkOuter, dwClsContext);
    }

    @Override
    public Object clone() {
        // Builds a second wrapper over this same underlying COM object through a pointer-taking
        // constructor rather than creating a new COM instance.
        return new ExtendedPropertyDispatch(this);
    }

    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID; 
    }

    public ExtendedPropertyDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    protected ExtendedPropertyDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public ExtendedPropertyDispatch(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }
}
