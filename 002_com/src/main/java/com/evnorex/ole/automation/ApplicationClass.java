/*
 * Gives callers a ComDateInfo view of a COM object, backed by the DateFlagDispatch proxy and tied
 * to the class identifier in CLSID. createInstance builds a proxy from CLSID and a context, then
 * asks OLE to run it. wrap attaches a fresh proxy to an object the caller already holds by
 * querying it for the proxy's IID. Both pass any ComException on to the caller.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DateFlagDispatch;
import unnamed.StringDecoder;

public final class ApplicationClass
    extends CoClass
{
    /**
     * Built once when the class loads and shared by getCLSID and createInstance, so every instance
     * reports the same identifier.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public ApplicationClass(ApplicationClass original)
    {
        super(original);
    }

    public static ComDateInfo wrap(IUnknown iunknown)
        throws ComException
    {
        DateFlagDispatch dateflagdispatch = new DateFlagDispatch();
        // The empty proxy becomes usable only after queryInterface fills it with the pointer for
        // its own IID.
        iunknown.queryInterface(dateflagdispatch.getIID(), dateflagdispatch);
        return dateflagdispatch;
    }

    public ApplicationClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    @Override
    public Object clone()
    {
        // Cloning goes through the copy constructor, which hands the original to the CoClass
        // constructor.
        return new ApplicationClass(this);
    }

    public static ComDateInfo createInstance(ClsCtx clsctx)
        throws ComException
    {
        DateFlagDispatch dateflagdispatch = new DateFlagDispatch(CLSID, clsctx);
        OleFunctions.oleRun(dateflagdispatch);
        return dateflagdispatch;
    }
}
