/*
 * Wraps an Outlook view COM object as an IDispatch so callers can use it through the OutlookView
 * type. It exposes no view properties itself, only constructors for attaching or creating the
 * object, plus its interface ID and a clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OutlookView;

/**
 * COM wrapper for an Outlook view.
 */
public class OutlookViewWrapper extends IDispatchImpl implements OutlookView {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{0006307D-0000-0000-C000-000000000046}";

    /**
     * Built from the constant once per class load; each getIID call returns this one instance.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper with nothing attached, ready to be filled when passed to a COM call by
     * pointer.
     */
    public OutlookViewWrapper() {
        super();
    }

    protected OutlookViewWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OutlookViewWrapper(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Asks COM to create a new object of the given class ID in the given context.
     */
    public OutlookViewWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public OutlookViewWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Builds the copy from this instance, so callers of clone get an OutlookViewWrapper back.
     */
    public Object clone() {
        return new OutlookViewWrapper(this);
    }
}
