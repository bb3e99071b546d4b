/*
 * Ties the interface identifier below to an IDispatch-based COM wrapper that adds no calls of its
 * own beyond getIID and clone. An instance starts empty, wraps an existing COM pointer, or creates
 * a COM class by CLSID in a given context, optionally aggregated under an outer object.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ApplicationEvents;

public class ApplicationEventsImpl extends IDispatchImpl implements ApplicationEvents
{

    public static final String INTERFACE_IDENTIFIER = "{0006307B-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads, so every instance returns this same IID object from
     * getIID.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public ApplicationEventsImpl()
    {
    }

    protected ApplicationEventsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationEventsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ApplicationEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // IID, clone

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        // The copy is built through the protected IUnknownImpl constructor, so it keeps this
        // class's type and therefore its IID.
        return new ApplicationEventsImpl(this);
    }
}
