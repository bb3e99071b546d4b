package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.dispatch.ViewFacadeDispatch;
import unnamed.StringDecoder;

public final class WindowClass
    extends CoClass
{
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
        ViewFacadeDispatch viewfacadedispatch = new ViewFacadeDispatch();
        iunknown.queryInterface(viewfacadedispatch.getIID(), viewfacadedispatch);
        return viewfacadedispatch;
    }

    public static ViewFacade createInstance(ClsCtx clsctx)
        throws ComException
    {
        ViewFacadeDispatch viewfacadedispatch = new ViewFacadeDispatch(CLSID, clsctx);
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
        return new WindowClass(this);
    }
}
