/*
 * Wraps a COM interface pointer under a fixed interface id, offering only the constructors, clone
 * and getIID on top of IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class SelectionDispatch3 extends IDispatchImpl implements com.evnorex.ole.automation2.ShapeDispatch4 {
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Created once at class load; getIID returns this same object for every instance.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    protected SelectionDispatch3(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public SelectionDispatch3(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public SelectionDispatch3(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    @Override
    public Object clone() {
        // With this as argument, overload resolution prefers the protected IUnknownImpl
        // constructor over the IUnknown one, so the copy is built from this wrapper.
        return new SelectionDispatch3(this);
    }

    /**
     * Binds no interface; an interface must be attached before the wrapper can be called through.
     */
    public SelectionDispatch3() {
    }

    public IID getIID() {
        return interfaceId;
    }

    public SelectionDispatch3(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }
}
