package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.TextAccessorImpl;

/**
 * CoClass for TextAccessor interface.
 */
public final class ChartClass2
    extends CoClass
{
    /**
     * CoClass identifier of TextAccessor.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement TextAccessor
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static TextAccessor attach(
        IUnknown defaultInterface)
        throws ComException
    {
        TextAccessorImpl defaultObject = new TextAccessorImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for TextAccessor
     * in specified context.
     */
    public static TextAccessor createInstance(ClsCtx ctx)
        throws ComException
    {
        TextAccessorImpl defaultObject = new TextAccessorImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for TextAccessor CoClass.
     */
    public ChartClass2()
    {}

    public ChartClass2(ChartClass2 source)
    {
        super(source);
    }

    /**
     * Clones this TextAccessor CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new ChartClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
