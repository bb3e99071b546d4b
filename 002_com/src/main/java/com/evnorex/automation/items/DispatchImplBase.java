/*
 * Wraps a COM dispatch pointer on top of the IDispatchImpl base and adds a clone and a fixed
 * interface ID. Each constructor hands its arguments to the matching superclass constructor. The
 * choices are empty, a copy of another wrapper, an existing IUnknown to adopt, or a new COM object
 * made from a class ID and context, optionally under a controlling outer object.
 */
package com.evnorex.automation.items;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchHandle;

public class DispatchImplBase extends IDispatchImpl implements IDispatchHandle {
    public DispatchImplBase() {
    }

    /**
     * The copy is built through the protected IUnknownImpl constructor, which applies because this
     * wrapper is itself an IUnknownImpl.
     */
    public Object clone() {
        return new DispatchImplBase(this);
    }

protected DispatchImplBase(final IUnknownImpl src) throws ComException {
    super(src);
}

    public DispatchImplBase(IUnknown inner)throws ComException{
        super(inner);

    }

    public DispatchImplBase(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx)
        throws ComException {
    super(clsid, outer, clsctx);
}

    public DispatchImplBase(CLSID classID, ClsCtx flgs)
        throws ComException {
    super(classID, flgs);
}

    public static final String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    private static final IID DISPATCH_IID = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Returns the IID created once at class load, so every instance reports the same value,
     * including ComDispatchObject instances, which inherit this method.
     */
    public IID getIID() {
        return DISPATCH_IID;
    }

}
