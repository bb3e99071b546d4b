/*
 * Hands out ApplicationDispatch4 views of one COM class whose identifier is held in classId.
 * create makes a new instance of that class in the requested context and puts it into the running
 * state. attach instead wraps an object the caller already holds, by asking it for the interface.
 * The class object itself carries no state beyond what CoClass holds, and clone goes through the
 * copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationDispatch4Impl;

public final class ApplicationCoClass
    extends CoClass
{
    /**
     * Built once when the class is loaded, from the string returned by
     * StringDecryptor.decryptXorString; getCLSID and create both read this one shared value.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public static ApplicationDispatch4 attach(IUnknown iunknown)
        throws ComException
    {
        ApplicationDispatch4Impl instance = new ApplicationDispatch4Impl();
        // The impl starts unbound; queryInterface asks the existing object for the impl's IID and
        // writes the resulting interface into instance, raising ComException if the call fails.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static ApplicationDispatch4 create(ClsCtx clsctx)
        throws ComException
    {
        ApplicationDispatch4Impl instance = new ApplicationDispatch4Impl(classId, clsctx);
        // oleRun has to come after construction because it acts on the object the constructor has
        // just created, putting it into the running state as the Win32 OleRun call does.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public ApplicationCoClass()
    {
    }

    @Override
    public Object clone()
    {
        return new ApplicationCoClass(this);
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public ApplicationCoClass(ApplicationCoClass coclass)
    {
        super(coclass);
    }

}
