/*
 * Ties the IDispatchImpl base to the COM interface given by INTERFACE_IDENTIFIER and declares no
 * calls of its own. What it adds is only getIID and a clone that keeps the type.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.StubInterface;

public class StubDispatch extends IDispatchImpl implements StubInterface
{
    public static final String INTERFACE_IDENTIFIER = "{0006307A-0000-0000-C000-000000000046}";

    /**
     * Created a single time when the class loads, so all instances report the same IID object.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public StubDispatch()
    {
    }

    protected StubDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public StubDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public StubDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public StubDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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
        // Passes this to a constructor instead of using super.clone, which keeps the result a
        // StubDispatch.
        return new StubDispatch(this);
    }
}
