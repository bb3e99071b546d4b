/*
 * Wraps a COM object under the Command2 interface and adds no calls of its own. It supplies only
 * the ways to attach an object, the interface identifier, and clone.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Command2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for the {@link Command2} interface.
 */
public final class SelectionDispatch2 extends IDispatchImpl implements Command2
{

    /**
     * Public constant computed once, at class load, from StringDecryptor.decrypt.
     */
    public static final String label = StringDecryptor.decrypt("");

    /**
     * Identifier returned by getIID, created once and shared by all instances.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates a new object of class clsid in clsCtx, with outer passed on as its outer object.
     */
    public SelectionDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    /**
     * Empty wrapper that a native call can fill through a Pointer.
     */
    public SelectionDispatch2()
    {
    }

    public IID getIID()
    {
        return iid;
    }

    /**
     * Wraps an existing interface pointer.
     */
    public SelectionDispatch2(IUnknown objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    protected SelectionDispatch2(IUnknownImpl objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    @Override
    public Object clone()
    {
        // The copy wraps this instance through the protected constructor, so both refer to the
        // same COM object.
        return new SelectionDispatch2(this);
    }

    public SelectionDispatch2(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
}
