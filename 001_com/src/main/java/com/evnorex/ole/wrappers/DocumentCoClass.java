package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentObject;

public final class DocumentCoClass extends CoClass
{
    public final static CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }


    public DocumentCoClass()
    {
    }

    /**
     * Creates coclass wrapper and attaches it to existing instance provided by <code>IUnknown</code> parameter.
     * Wrapper will be bound to <code>DocumentObject</code> interface.
     *
     * @param iface interface to wrap
     * @return wrapper
     * @throws ComException
     */
     public static DocumentObject wrap(IUnknown iface) throws ComException
     {
        com.evnorex.ole.wrappers.impl.DocumentObject coClassWrapper = new com.evnorex.ole.wrappers.impl.DocumentObject();
        iface.queryInterface(coClassWrapper.getIID(), coClassWrapper);
        return coClassWrapper;
    }

    /**
     * Creates new instance of this COM object.
     *
     * @return wrapper for object's default interface
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static DocumentObject create(ClsCtx clsCtx) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentObject coClassWrapper = new com.evnorex.ole.wrappers.impl.DocumentObject(CLSID, clsCtx);
        OleFunctions.oleRun(coClassWrapper);
        return coClassWrapper;
    }

    /**
     * Constructs new coclass wrapper instance (copy constructor).
     *
     * @param source the source to copy from
     */
    public DocumentCoClass(DocumentCoClass source)
    {
        super(source);
    }

    @Override
    public Object clone()
    {
        return new DocumentCoClass(this);
    }
}
