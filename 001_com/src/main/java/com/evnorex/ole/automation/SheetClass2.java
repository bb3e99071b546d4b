package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.SheetImpl;
import unnamed.StringDecryptor;

/**
 * CoClass for RangeObject interface.
 */
public final class SheetClass2
    extends CoClass
{
    /**
     * CoClass identifier of RangeObject.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement RangeObject
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static RangeObject attach(
        IUnknown defaultInterface)
        throws ComException
    {
        SheetImpl defaultObject = new SheetImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for RangeObject
     * in specified context.
     */
    public static RangeObject createInstance(ClsCtx ctx)
        throws ComException
    {
        SheetImpl defaultObject = new SheetImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for RangeObject CoClass.
     */
    public SheetClass2()
    {}

    public SheetClass2(SheetClass2 source)
    {
        super(source);
    }

    /**
     * Clones this RangeObject CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new SheetClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
