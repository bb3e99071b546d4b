package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentImpl;
import unnamed.StringDecryptor;

/**
 * CoClass for TextDispatch interface.
 */
public final class DocumentClass3
    extends CoClass
{
    /**
     * CoClass identifier of TextDispatch.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement TextDispatch
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static TextDispatch attach(
        IUnknown defaultInterface)
        throws ComException
    {
        DocumentImpl defaultObject = new DocumentImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for TextDispatch
     * in specified context.
     */
    public static TextDispatch createInstance(ClsCtx ctx)
        throws ComException
    {
        DocumentImpl defaultObject = new DocumentImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for TextDispatch CoClass.
     */
    public DocumentClass3()
    {}

    public DocumentClass3(DocumentClass3 source)
    {
        super(source);
    }

    /**
     * Clones this TextDispatch CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new DocumentClass3(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
