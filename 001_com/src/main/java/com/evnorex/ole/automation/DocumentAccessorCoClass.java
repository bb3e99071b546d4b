/*
 * Hands out DocumentAccessor views of the COM class identified by classId. create builds a new
 * DocumentAccessorImpl from that identifier and the given context, then runs it. attach binds an
 * impl to an existing object through queryInterface. Copies made by clone or the copy constructor
 * share the same static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.DocumentAccessorImpl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.DocumentAccessorImpl;

public final class DocumentAccessorCoClass
    extends CoClass
{
    /**
     * Built once at class load from StringDecryptor.decryptXorString; both getCLSID and create
     * read it.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public static DocumentAccessor attach(IUnknown iunknown)
        throws ComException
    {
        DocumentAccessorImpl instance = new DocumentAccessorImpl();
        // The impl's own IID picks the interface requested from the existing object, and the
        // result is written into instance before it is returned.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public DocumentAccessorCoClass(DocumentAccessorCoClass coclass)
    {
        super(coclass);
    }

    public static DocumentAccessor create(ClsCtx clsctx)
        throws ComException
    {
        DocumentAccessorImpl instance = new DocumentAccessorImpl(classId, clsctx);
        // Runs the newly created object; this has to follow the constructor because the
        // constructor is what creates it.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public DocumentAccessorCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    @Override
    public Object clone()
    {
        return new DocumentAccessorCoClass(this);
    }

}
