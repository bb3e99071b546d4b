/*
 * Binds a COM IDispatch pointer to the IRecordEvents type without calling any vtable slot of its
 * own, so all behaviour comes from IDispatchImpl. The constructors either wrap a pointer already
 * held (IUnknown or IUnknownImpl) or pass a CLSID, an activation context and an optional outer
 * IUnknown for aggregation to the superclass.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class DispatchStub extends IDispatchImpl
        implements com.evnorex.ole.automation.IRecordEvents {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Built once when the class loads and shared by every instance; getIID hands back this same
     * object.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    /** Стандартный конструктор. */
    public DispatchStub() {
    }

    public DispatchStub(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    protected DispatchStub(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the protected IUnknownImpl constructor, not
        // through Object.clone.
        return new DispatchStub(this);
    }

    public DispatchStub(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    public DispatchStub(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }
}
