package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ContainerDispatch2Impl;
import unnamed.StringDecryptor;

/**
 * CoClass for ShapeDispatch interface.
 */
public final class ShapeClass
    extends CoClass
{
    /**
     * CoClass identifier of ShapeDispatch.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLSID;
    }

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement ShapeDispatch
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static ContainerDispatch2 attach(
        IUnknown defaultInterface)
        throws ComException
    {
        ContainerDispatch2Impl defaultObject = new ContainerDispatch2Impl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for ShapeDispatch
     * in specified context.
     */
    public static ContainerDispatch2 createInstance(ClsCtx ctx)
        throws ComException
    {
        ContainerDispatch2Impl defaultObject = new ContainerDispatch2Impl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for ShapeDispatch CoClass.
     */
    public ShapeClass()
    {}

    public ShapeClass(ShapeClass source)
    {
        super(source);
    }

    /**
     * Clones this ShapeDispatch CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new ShapeClass(this);
    }
}
