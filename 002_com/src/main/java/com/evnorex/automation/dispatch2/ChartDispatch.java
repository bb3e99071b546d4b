/*
 * Wraps a COM dispatch interface that declares no methods of its own. It only fixes the interface
 * identity returned by getIID, and it offers the ways to wrap an existing object, create a new one
 * by CLSID, or create one inside an aggregate.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class ChartDispatch extends IDispatchImpl {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid11 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ChartDispatch() {
    }

    public IID getIID() {
        return iid11;
    }

    public ChartDispatch(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public ChartDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        // Creates a new instance of the COM class named by clsid in the given execution context
        // instead of wrapping an object that already exists.
        super(clsid, dwClsContext);
    }

    public ChartDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        // pUnkOuter is the controlling outer object when the new instance is created as part of an
        // aggregate.
        super(clsid, pUnkOuter, dwClsContext);
    }

    protected ChartDispatch(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        // Makes a second wrapper through the protected IUnknownImpl constructor, with this
        // instance as its source.
        return new ChartDispatch(this);
    }

}
