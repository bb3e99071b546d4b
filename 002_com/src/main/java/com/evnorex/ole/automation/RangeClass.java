/*
 * Supplies IDocument objects through the DispatchProxy proxy for the COM class named by CLSID.
 * createInstance constructs the proxy for that class in the given ClsCtx and runs it. wrap
 * attaches a new proxy to an existing IUnknown. Both let ComException escape to the caller.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchProxy;
import unnamed.StringDecoder;

public final class RangeClass
    extends CoClass
{
    /**
     * One shared static identifier, used by getCLSID and createInstance alike.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecoder.decrypt(
            ""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public RangeClass()
    {
    }

    @Override
    public Object clone()
    {
        return new RangeClass(this);
    }

    public static IDocument createInstance(ClsCtx clsctx)
        throws ComException
    {
        DispatchProxy dispatchproxy = new DispatchProxy(CLSID, clsctx);
        // The run step sits between construction and return, so callers receive an object that has
        // already been run.
        OleFunctions.oleRun(dispatchproxy);
        return dispatchproxy;
    }

    public RangeClass(RangeClass original)
    {
        super(original);
    }

    public static IDocument wrap(IUnknown iunknown)
        throws ComException
    {
        DispatchProxy dispatchproxy = new DispatchProxy();
        // queryInterface writes the interface pointer into the same proxy that is returned.
        iunknown.queryInterface(dispatchproxy.getIID(), dispatchproxy);
        return dispatchproxy;
    }
}
