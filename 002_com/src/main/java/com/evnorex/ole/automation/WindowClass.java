/*
 * Returns ViewFacade objects backed by the DispatchProxy3 proxy for the COM class identified by
 * CLSID. createInstance creates the proxy in the given context and runs it. wrap binds an empty
 * proxy to an existing IUnknown through queryInterface with the proxy's IID. ComException from
 * either path propagates.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.DispatchProxy3;

public final class WindowClass
    extends CoClass
{
    /**
     * Static identifier shared by getCLSID and createInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public WindowClass(WindowClass original)
    {
        super(original);
    }

    public WindowClass()
    {
    }

    public static ViewFacade wrap(IUnknown iunknown)
        throws ComException
    {
        DispatchProxy3 viewfacadedispatch = new DispatchProxy3();
        // Fills the new proxy in place, and it is then returned as ViewFacade.
        iunknown.queryInterface(viewfacadedispatch.getIID(), viewfacadedispatch);
        return viewfacadedispatch;
    }

    public static ViewFacade createInstance(ClsCtx clsctx)
        throws ComException
    {
        DispatchProxy3 viewfacadedispatch = new DispatchProxy3(CLSID, clsctx);
        // The object enters its running state before the method returns.
        OleFunctions.oleRun(viewfacadedispatch);
        return viewfacadedispatch;
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    @Override
    public Object clone()
    {
        // Delegates to the copy constructor, which hands this to CoClass.
        return new WindowClass(this);
    }
}
