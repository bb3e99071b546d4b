/*
 * Yields StatusDispatch objects backed by the DataDispatch proxy and the COM class identifier in
 * CLSID. createInstance creates and runs a new object in the requested context. wrap binds a proxy
 * to an IUnknown the caller supplies, requesting the proxy's own IID. Any ComException is
 * propagated.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DataDispatch;
import unnamed.StringDecoder;

public final class SelectionClass
    extends CoClass
{
    /**
     * Loaded once and shared across instances and the static factory.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public SelectionClass()
    {
    }

    @Override
    public Object clone()
    {
        // Uses the copy constructor, which passes the original to CoClass.
        return new SelectionClass(this);
    }

    public SelectionClass(SelectionClass original)
    {
        super(original);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static StatusDispatch wrap(IUnknown iunknown)
        throws ComException
    {
        DataDispatch datadispatch = new DataDispatch();
        // The new proxy is empty until this call fills it.
        iunknown.queryInterface(datadispatch.getIID(), datadispatch);
        return datadispatch;
    }

    public static StatusDispatch createInstance(ClsCtx clsctx)
        throws ComException
    {
        DataDispatch datadispatch = new DataDispatch(CLSID, clsctx);
        // OLE runs the object before it is returned as StatusDispatch.
        OleFunctions.oleRun(datadispatch);
        return datadispatch;
    }
}
