/*
 * Binds a COM interface pointer under a fixed interface id. It adds no slot calls of its own
 * beyond what IDispatchImpl provides, only constructors, cloning and getIID.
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

public final class RangeDispatch4 extends IDispatchImpl implements com.evnorex.ole.automation2.TableDispatch2 {
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and shared by every instance through getIID.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public RangeDispatch4(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }

    public RangeDispatch4(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    public RangeDispatch4() {
    }

    protected RangeDispatch4(IUnknownImpl unknow) throws ComException {
        super(unknow);
    }

    @Override
    public Object clone() {
        // Passing this resolves to the protected IUnknownImpl constructor, the more specific
        // overload, so the copy is built from this wrapper.
        return new RangeDispatch4(this);
    }

    public IID getIID() {
        return interfaceId;
    }

    public RangeDispatch4(IUnknown unknow) throws ComException {
        super(unknow);
    }
}
