package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch3.ApplicationObjectProxy;
import unnamed.StringDecryptor;

public final class ApplicationClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public ApplicationClass(ApplicationClass coClass)
    {
        super(coClass);
    }

    public static ApplicationObject createInstance(ClsCtx clsCtx)
            throws ComException
    {
        ApplicationObjectProxy targetPane = new ApplicationObjectProxy(CLASS_ID, clsCtx );
        OleFunctions.oleRun(targetPane);
        return targetPane;
    }

    @Override
    public Object clone()
    {
        return new ApplicationClass(this);
    }

    public ApplicationClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static ApplicationObject wrapUnknown(IUnknown unknown) throws ComException
    {
        ApplicationObjectProxy targetPane = new ApplicationObjectProxy();
        unknown.queryInterface( targetPane.getIID(), targetPane);
        return targetPane;
    }

}
