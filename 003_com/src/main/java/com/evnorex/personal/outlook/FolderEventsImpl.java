package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.FolderEvents;

/**
 * Adds no vtable calls of its own; only the inherited IDispatch members are available.
 */
public class FolderEventsImpl extends IDispatchImpl implements FolderEvents
{

    public static final String INTERFACE_IDENTIFIER = "{D87E7E17-6897-11CE-A6C0-00AA00608FAA}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public FolderEventsImpl()
    {
    }

    protected FolderEventsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public FolderEventsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Use this to get a new object from a class identifier, rather than wrapping an interface that
     * already exists.
     */
    public FolderEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public FolderEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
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
        // The copy is made through the IUnknownImpl constructor, passing this instance.
        return new FolderEventsImpl(this);
    }
}
