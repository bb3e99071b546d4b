package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.win32.ole.automation.typelib.impl.ObjectDispatchImpl;
import unnamed.StringDecryptor;

public final class ObjectCoClass
    extends CoClass
{
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public static ObjectDispatch create(ClsCtx clsctx)
        throws ComException
    {
        ObjectDispatchImpl instance = new ObjectDispatchImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static ObjectDispatch attach(IUnknown iunknown)
        throws ComException
    {
        ObjectDispatchImpl instance = new ObjectDispatchImpl();
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public Object clone()
    {
        return new ObjectCoClass(this);
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public ObjectCoClass(ObjectCoClass coclass)
    {
        super(coclass);
    }

    public ObjectCoClass()
    {
    }

}
