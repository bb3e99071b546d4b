/*
 * Maps a COM class onto the ComSearchable type through the ComCountDispatch proxy. createInstance
 * creates the proxy from CLSID and the given ClsCtx and then runs it through OleFunctions.oleRun.
 * wrap binds an unbound proxy to an object obtained elsewhere. Every factory path declares
 * ComException and propagates it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComCountDispatch;
import unnamed.StringDecoder;

public final class FieldClass
    extends CoClass
{
    /**
     * Shared by all FieldClass instances and by the static createInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public FieldClass()
    {
    }

    public static ComSearchable createInstance(ClsCtx clsctx)
        throws ComException
    {
        ComCountDispatch comcountdispatch = new ComCountDispatch(CLSID, clsctx);
        // The proxy is returned only after oleRun completes without throwing.
        OleFunctions.oleRun(comcountdispatch);
        return comcountdispatch;
    }

    public FieldClass(FieldClass original)
    {
        super(original);
    }

    @Override
    public Object clone()
    {
        return new FieldClass(this);
    }

    public static ComSearchable wrap(IUnknown iunknown)
        throws ComException
    {
        ComCountDispatch comcountdispatch = new ComCountDispatch();
        // queryInterface populates the same proxy that is then returned, typed as ComSearchable.
        iunknown.queryInterface(comcountdispatch.getIID(), comcountdispatch);
        return comcountdispatch;
    }
}
