package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * Declares only the IID, with no members past the IDispatch slots, so it is usable only through
 * inherited IDispatch and IUnknown calls.
 */
public class GenericDispatch extends IDispatchImpl
        implements com.evnorex.personal.platform.windows.automation.outlook.GenericInterface {
    /**
     * Must be exactly the IID of the native interface.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006300D-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public GenericDispatch() {
        super();
    }

    protected GenericDispatch(IUnknownImpl that)
            throws ComException {
        super(that);
    }

    public GenericDispatch(IUnknown that)
            throws ComException {
        super(that);
    }

    public GenericDispatch(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public GenericDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * The copy wraps the same native object through the protected constructor.
     */
    public Object clone() {
        return new GenericDispatch(this);
    }
}
