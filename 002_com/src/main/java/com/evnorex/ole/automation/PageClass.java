package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComApplication;
import unnamed.StringDecoder;

public final class PageClass extends CoClass
{
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public PageClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    @Override
    public Object clone()
    {
        return new PageClass(this);
    }

    public PageClass(PageClass original)
    {
        super(original);
    }

    public static Worksheet wrap(IUnknown iunknown)
        throws ComException
    {
        ComApplication ComApplication = new ComApplication();
        iunknown.queryInterface(ComApplication.getIID(), ComApplication);
        return ComApplication;
    }

    public static Worksheet createInstance(ClsCtx clsctx)
        throws ComException
    {
        ComApplication ComApplication = new ComApplication(CLSID, clsctx);
        OleFunctions.oleRun(ComApplication);
        return ComApplication;
    }
}
