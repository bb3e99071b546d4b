package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.RangeImpl;
import unnamed.StringDecryptor;

/**
 * CoClass for IWordStylesDispatch interface.
 */
public final class RangeClass3
    extends CoClass
{
    /**
     * CoClass identifier of IWordStylesDispatch.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement IWordStylesDispatch
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static IWordStylesDispatch attach(
        IUnknown defaultInterface)
        throws ComException
    {
        RangeImpl defaultObject = new RangeImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for IWordStylesDispatch
     * in specified context.
     */
    public static IWordStylesDispatch createInstance(ClsCtx ctx)
        throws ComException
    {
        RangeImpl defaultObject = new RangeImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for IWordStylesDispatch CoClass.
     */
    public RangeClass3()
    {}

    public RangeClass3(RangeClass3 source)
    {
        super(source);
    }

    /**
     * Clones this IWordStylesDispatch CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new RangeClass3(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
