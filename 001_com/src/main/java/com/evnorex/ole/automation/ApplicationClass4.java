package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ApplicationImpl;
import unnamed.StringDecryptor;

/**
 * CoClass for ExtendedCollection interface.
 */
public final class ApplicationClass4
    extends CoClass
{
    /**
     * CoClass identifier of ExtendedCollection.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement ExtendedCollection
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static ExtendedCollection attach(
        IUnknown defaultInterface)
        throws ComException
    {
        ApplicationImpl defaultObject = new ApplicationImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for ExtendedCollection
     * in specified context.
     */
    public static ExtendedCollection createInstance(ClsCtx ctx)
        throws ComException
    {
        ApplicationImpl defaultObject = new ApplicationImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for ExtendedCollection CoClass.
     */
    public ApplicationClass4()
    {}

    public ApplicationClass4(ApplicationClass4 source)
    {
        super(source);
    }

    /**
     * Clones this ExtendedCollection CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new ApplicationClass4(this);
    }
}
