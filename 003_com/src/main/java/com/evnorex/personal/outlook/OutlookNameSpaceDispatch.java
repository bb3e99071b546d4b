/*
 * Binds a COM interface id to a plain IDispatch wrapper that adds no vtable calls of its own. Any
 * use goes through the members inherited from IDispatchImpl. getIID reports the identifier, and
 * clone builds a new wrapper from this one through the protected constructor.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OutlookNameSpace;

// Dispatch wrapper with no methods beyond those of IDispatch.
public class OutlookNameSpaceDispatch extends IDispatchImpl implements OutlookNameSpace
{

    /**
     * Parsed into interfaceId once, when the class loads, and shared by all instances.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006305B-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public OutlookNameSpaceDispatch()
    {
        super();
    }


    /**
     * Protected form used by clone, which passes the current instance as the source.
     */
    protected OutlookNameSpaceDispatch(IUnknownImpl that)
            throws ComException
    {
        super(that);
    }

    public OutlookNameSpaceDispatch(IUnknown that)
            throws ComException
    {
        super(that);
    }

    public OutlookNameSpaceDispatch(CLSID clsid, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, dwClsContext);
    }

    public OutlookNameSpaceDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return interfaceId;
    }

    
    public Object clone()
    {
        return new OutlookNameSpaceDispatch(OutlookNameSpaceDispatch.this);
    }
}
