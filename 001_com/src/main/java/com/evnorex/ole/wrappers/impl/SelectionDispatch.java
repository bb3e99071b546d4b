/*
 * Wraps a COM dispatch interface without declaring any vtable calls of its own. It supplies only
 * its interface id through getIID, a clone built from the current object, and the constructors of
 * IDispatchImpl. Any call made on it goes through methods inherited from IDispatchImpl.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class SelectionDispatch extends IDispatchImpl implements com.evnorex.ole.wrappers.BorderItem {

    public static final String I = unnamed.StringDecoder.decode("");

    private final static IID I_3 = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return I_3;
    }

    public SelectionDispatch() {
    }

    public SelectionDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException {
        super(clsid, clsCtx);
    }

    public SelectionDispatch(IUnknown iu) throws ComException {
        super(iu);
    }

    public SelectionDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected SelectionDispatch(IUnknownImpl i) throws ComException {
        super(i);
    }

    /**
     * Overload resolution picks the protected IUnknownImpl constructor, because it is more
     * specific than the IUnknown one.
     */
    @Override
    public Object clone() {
        return new SelectionDispatch(this);
    }

}
