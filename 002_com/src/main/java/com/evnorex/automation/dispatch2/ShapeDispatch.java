/*
 * Wraps a COM dispatch interface whose only own members are constructors, clone and getIID. As the
 * class is final and not abstract, every SinkDispatch requirement is met by what IDispatchImpl
 * already provides. All instances share one static interface identity.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.SinkDispatch;

public final class ShapeDispatch extends IDispatchImpl implements SinkDispatch {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid12 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ShapeDispatch() {
    }

    public IID getIID() {
        return iid12;
    }

    public ShapeDispatch(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public ShapeDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ShapeDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        // pUnkOuter is the outer controlling object when this instance is created as part of a COM
        // aggregate.
        super(clsid, pUnkOuter, dwClsContext);
    }

    protected ShapeDispatch(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        // Builds the copy through the protected IUnknownImpl constructor, with this instance as
        // its source.
        return new ShapeDispatch(this);
    }

}
