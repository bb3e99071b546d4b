/*
 * Gives an Outlook Navigation Pane COM object the NavigationPane type by building on the IDispatch
 * base, without adding any property calls of its own. Constructors either attach to an existing
 * interface pointer or create an instance from a class ID, and the class reports its fixed
 * interface ID.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.NavigationPane;

/**
 * COM wrapper for the Outlook Navigation Pane.
 */
public class NavigationPaneWrapper extends IDispatchImpl implements NavigationPane {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{0006300E-0000-0000-C000-000000000046}";

    /**
     * Parsed once at class load and shared by all instances; getIID hands back this same object.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * An empty wrapper, like the ones other wrappers pass by pointer so a COM call can fill them.
     */
    public NavigationPaneWrapper() {
        super();
    }

    protected NavigationPaneWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NavigationPaneWrapper(IUnknown that) throws ComException {
        super(that);
    }

    public NavigationPaneWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is passed on as the outer object when the new instance is aggregated.
     */
    public NavigationPaneWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * The copy keeps the NavigationPaneWrapper type and is built from this instance.
     */
    public Object clone() {
        return new NavigationPaneWrapper(this);
    }
}
