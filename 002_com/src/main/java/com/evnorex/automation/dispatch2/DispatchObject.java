/*
 * Wraps a COM object under its own interface identifier while adding no methods, so callers reach
 * it only through the IDispatch operations inherited from IDispatchImpl. Its constructors create
 * an instance from a CLSID, optionally aggregated under an outer IUnknown, or attach to an
 * existing interface pointer, and clone goes through the protected constructor with this wrapper
 * as the source.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.PlainDispatch;
import unnamed.StringDecryptor;

public final class DispatchObject extends IDispatchImpl implements PlainDispatch {
    public static final String progId=StringDecryptor
            .decrypt(
                ""
            );
    /**
     * Built once when the class loads and returned by getIID.
     */
    private static final IID iid4=IID.create(StringDecryptor
            .decrypt(
                ""
            ));

    public DispatchObject(final IUnknown lpSrc) throws ComException {
        super(lpSrc);
    }

    protected DispatchObject(final IUnknownImpl lpSrc) throws ComException {
        super(lpSrc);
    }

    public DispatchObject() {
        super();
    }

    public DispatchObject(final CLSID clsID, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, dwClsCtx);
    }

    public IID getIID() {
        return iid4;
    }

    public DispatchObject(final CLSID clsID, final IUnknownImpl outerUnknown, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, outerUnknown, dwClsCtx);
    }

    @Override
    public Object clone() {
        return new DispatchObject(this);
    }
}
