/*
 * Wraps a COM dispatch interface pointer as an AttachmentsImpl under a fixed interface ID. The
 * five constructors only pass their arguments to the dispatch base class. getIID and clone are the
 * only behaviour the class adds.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AttachmentsImpl;

public class ItemDispatchHandle
        extends IDispatchImpl
        implements AttachmentsImpl {
    public static final String INTERFACE_IDENTIFIER = "{000630F8-0000-0000-C000-000000000046}";
    /**
     * Built once, when the class loads, and shared by every instance. The GUID text is written out
     * again rather than taken from INTERFACE_IDENTIFIER, so a change to one must be made to the
     * other.
     */
    private static final IID interfaceId = IID.create("{000630F8-0000-0000-C000-000000000046}");

    public ItemDispatchHandle() {
        super();
    }

    protected ItemDispatchHandle(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemDispatchHandle(IUnknown that) throws ComException {
        super(that);
    }

    public ItemDispatchHandle(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ItemDispatchHandle(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        // `this` matches both the IUnknownImpl and IUnknown constructors. Java picks the more
        // specific protected IUnknownImpl one.
        return new ItemDispatchHandle(this);
    }
}
