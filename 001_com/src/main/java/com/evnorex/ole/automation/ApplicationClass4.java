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
 * CoClass for DateDispatch2 interface.
 */
public final class ApplicationClass4
    extends CoClass
{
    /**
     * CoClass identifier of DateDispatch2.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement DateDispatch2
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static DateDispatch2 attach(
        IUnknown defaultInterface)
        throws ComException
    {
        ApplicationImpl defaultObject = new ApplicationImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for DateDispatch2
     * in specified context.
     */
    public static DateDispatch2 createInstance(ClsCtx ctx)
        throws ComException
    {
        ApplicationImpl defaultObject = new ApplicationImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for DateDispatch2 CoClass.
     */
    public ApplicationClass4()
    {}

    public ApplicationClass4(ApplicationClass4 source)
    {
        super(source);
    }

    /**
     * Clones this DateDispatch2 CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new ApplicationClass4(this);
    }
}
