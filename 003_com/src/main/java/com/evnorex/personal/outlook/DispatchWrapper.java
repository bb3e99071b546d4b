/*
 * Binds a COM dispatch object to the interface ID held here. The JNIWrapper IDispatchImpl base
 * does all the calling, and this class adds only that ID and a clone rule.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.DispatchBase;

public class DispatchWrapper extends IDispatchImpl implements DispatchBase
{
    public static final String INTERFACE_IDENTIFIER = "{0006300F-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads and shared by every instance; getIID hands out this same
     * object.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public DispatchWrapper()
    {
    }

    protected DispatchWrapper(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public DispatchWrapper(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public DispatchWrapper(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public DispatchWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        // Builds the copy by passing this instance to the protected constructor, so the copy is
        // again a DispatchWrapper.
        return new DispatchWrapper(this);
    }

}
