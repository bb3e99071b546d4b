/*
 * Wraps a COM dispatch interface that declares no methods here beyond the construction and cloning
 * plumbing. Because the class is final and not abstract, everything ViewDispatch requires must
 * come from IDispatchImpl. getIID returns the interface identity shared through a static field.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ViewDispatch;

public final class RangeDispatch3 extends IDispatchImpl implements ViewDispatch {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid10 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public RangeDispatch3() {
    }

    public IID getIID() {
        return iid10;
    }

    public RangeDispatch3(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public RangeDispatch3(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        // Creates a new COM object of class clsid in the given context instead of attaching to an
        // existing pointer.
        super(clsid, dwClsContext);
    }

    public RangeDispatch3(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    protected RangeDispatch3(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        // Builds the copy through the protected IUnknownImpl constructor, with this instance as
        // its source.
        return new RangeDispatch3(this);
    }

}
