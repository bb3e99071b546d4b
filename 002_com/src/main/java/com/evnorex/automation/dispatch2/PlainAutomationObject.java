/*
 * Wraps a COM dispatch interface with no slot calls of its own. It supplies only the interface
 * identifier that getIID reports and constructors that create, aggregate or wrap the native
 * object, so every call goes through the inherited IDispatchImpl methods.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ShapeDispatch;
import unnamed.StringDecryptor;

public final class PlainAutomationObject extends IDispatchImpl implements ShapeDispatch {

    public static final String progId = StringDecryptor.decrypt("");


    /**
     * Built once per class, so all instances report the same identifier.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return interfaceId;
    }


    /**
     * Hands creation for this class id and context to the superclass.
     */
    public PlainAutomationObject(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public PlainAutomationObject() {
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this instance through a constructor.
        return new PlainAutomationObject(this);
    }

    public PlainAutomationObject(CLSID clsid, IUnknownImpl pOuter,
                                 ClsCtx context) throws ComException {
        // Passes an outer object for aggregation along with the class id and context.
        super(clsid, pOuter, context);
    }

    protected PlainAutomationObject(IUnknownImpl pOuter) throws ComException {
        super(pOuter);
    }

    /**
     * Wraps an interface pointer already held by the caller.
     */
    public PlainAutomationObject(IUnknown _pUnknown) throws ComException {
        super(_pUnknown);
    }
}
