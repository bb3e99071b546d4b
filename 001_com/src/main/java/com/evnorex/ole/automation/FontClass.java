package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ShellStringAccessor;

/**
 * CoClass for FontDispatch interface.
 */
public final class FontClass
    extends CoClass
{
    /**
     * CoClass identifier of FontDispatch.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    /**
     * Creates new instance of CoClass for FontDispatch
     * in specified context.
     */
    public static ShapeInfo createInstance(ClsCtx ctx)
        throws ComException
    {
        ShellStringAccessor defaultObject = new ShellStringAccessor(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for FontDispatch CoClass.
     */
    public FontClass()
    {}

    public FontClass(FontClass source)
    {
        super(source);
    }

    /**
     * Clones this FontDispatch CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new FontClass(this);
    }

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement FontDispatch
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static ShapeInfo attach(
        IUnknown defaultInterface)
        throws ComException
    {
        ShellStringAccessor defaultObject = new ShellStringAccessor();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }
}
