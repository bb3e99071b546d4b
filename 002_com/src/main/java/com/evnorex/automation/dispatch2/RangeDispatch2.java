/*
 * Wraps a COM object under the Addin interface but adds no calls of its own. It supplies only the
 * ways to attach an object, the interface identifier, and clone.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Addin;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for the {@link Addin} interface.
 */
public final class RangeDispatch2 extends IDispatchImpl implements Addin
{

    /**
     * Public constant computed once, at class load, from StringDecryptor.decrypt.
     */
    public static final String label = StringDecryptor.decrypt("");

    /**
     * Identifier reported by getIID. It is the same IID type as elsewhere, written with its full
     * package name.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates a new object of class clsid in clsCtx, with outer passed on as its outer object.
     */
    public RangeDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    /**
     * Empty wrapper that a native call can fill through a Pointer.
     */
    public RangeDispatch2()
    {
    }

    /**
     * Wraps an existing interface pointer.
     */
    public RangeDispatch2(IUnknown objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    protected RangeDispatch2(IUnknownImpl objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    public IID getIID()
    {
        return iid;
    }

    /**
     * The copy wraps this instance through the protected constructor, so both refer to the same
     * COM object.
     */
    @Override
    public Object clone()
    {
        return new RangeDispatch2(this);
    }

    public RangeDispatch2(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
}
