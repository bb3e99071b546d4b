/*
 * Hands out ComItemView views of the COM class identified by classId. create builds a
 * ComItemViewImpl for that identifier in the given context and then runs it. attach binds an empty
 * impl to an existing object through queryInterface. clone delegates to the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ComItemViewImpl;

public final class SheetCoClass2
    extends CoClass
{
    /**
     * Built once at class load and shared by getCLSID, create and every copy.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public SheetCoClass2(SheetCoClass2 coclass2)
    {
        super(coclass2);
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public SheetCoClass2()
    {
    }

    public static ComItemView create(ClsCtx clsctx)
        throws ComException
    {
        ComItemViewImpl instance = new ComItemViewImpl(classId, clsctx);
        // Runs the newly created object; skipping this step leaves it created but not put into the
        // running state.
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone()
    {
        return new SheetCoClass2(this);
    }

    public static ComItemView attach(IUnknown iunknown)
        throws ComException
    {
        ComItemViewImpl instance = new ComItemViewImpl();
        // Throws ComException if the object does not give back the interface for the impl's IID.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

}
