package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StyleImpl;
import unnamed.StringDecryptor;

/**
 * CoClass for ComponentAccessor interface.
 */
public final class StyleClass
    extends CoClass
{
    /**
     * CoClass identifier of ComponentAccessor.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement ComponentAccessor
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static ComponentAccessor attach(
        IUnknown defaultInterface)
        throws ComException
    {
        StyleImpl defaultObject = new StyleImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for ComponentAccessor
     * in specified context.
     */
    public static ComponentAccessor createInstance(ClsCtx ctx)
        throws ComException
    {
        StyleImpl defaultObject = new StyleImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for ComponentAccessor CoClass.
     */
    public StyleClass()
    {}

    public StyleClass(StyleClass source)
    {
        super(source);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    /**
     * Clones this ComponentAccessor CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new StyleClass(this);
    }
}
