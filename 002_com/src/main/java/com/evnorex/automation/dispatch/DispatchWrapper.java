/*
 * Wraps a COM dispatch interface pointer as a typed Java object that adds no calls beyond those
 * inherited from IDispatchImpl. It fixes the interface ID reported by getIID and supplies the
 * constructors and clone used to attach, create or copy a wrapper.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BaseDispatch;
import unnamed.StringDecryptor;

public final class DispatchWrapper extends IDispatchImpl implements BaseDispatch {
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * Built once when the class loads and shared by every instance, so getIID always returns the
     * same object.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    protected DispatchWrapper(final IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public DispatchWrapper() {
        super();
    }

    public DispatchWrapper(final IUnknown ptr) throws ComException {
        super(ptr);
    }

    public DispatchWrapper(final CLSID clsid, final ClsCtx mask) throws ComException {
        super(clsid, mask);
    }

    public DispatchWrapper(final CLSID clsid, final IUnknownImpl controllingUnk, final ClsCtx mask) throws ComException {
        super(clsid, controllingUnk, mask);
    }

    @Override
    public Object clone() {
        // Java resolves this call to the protected IUnknownImpl constructor, the most specific
        // overload for this, so the copy is built from this wrapper.
        final DispatchWrapper cloned = new DispatchWrapper(this);
        return cloned;
    }
}
