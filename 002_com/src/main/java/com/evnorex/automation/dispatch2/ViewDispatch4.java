/*
 * Wraps a COM interface pointer under a fixed interface id, supplying only constructors, clone and
 * getIID; all calls go through what IDispatchImpl provides.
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

public final class ViewDispatch4 extends IDispatchImpl implements com.evnorex.ole.automation2.ListDispatch {
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Created once when the class loads and returned unchanged by getIID.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    /**
     * Builds the wrapper without any bound interface.
     */
    public ViewDispatch4() {
    }

    @Override
    public Object clone() {
        // The argument this matches the protected IUnknownImpl constructor more specifically than
        // the IUnknown one, so that constructor builds the copy.
        return new ViewDispatch4(this);
    }

    public ViewDispatch4(IUnknown unknow) throws ComException {
        super(unknow);
    }

    public ViewDispatch4(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    public ViewDispatch4(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }

    protected ViewDispatch4(IUnknownImpl unknow) throws ComException {
        super(unknow);
    }

    public IID getIID() {
        return interfaceId;
    }
}
