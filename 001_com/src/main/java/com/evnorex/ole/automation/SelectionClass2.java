package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.SelectionImpl2;
import unnamed.StringDecryptor;

/**
 * CoClass for StyleDispatch interface.
 */
public final class SelectionClass2
    extends CoClass
{
    /**
     * CoClass identifier of StyleDispatch.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement StyleDispatch
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static StyleDispatch attach(
        IUnknown defaultInterface)
        throws ComException
    {
        SelectionImpl2 defaultObject = new SelectionImpl2();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for StyleDispatch
     * in specified context.
     */
    public static StyleDispatch createInstance(ClsCtx ctx)
        throws ComException
    {
        SelectionImpl2 defaultObject = new SelectionImpl2(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for StyleDispatch CoClass.
     */
    public SelectionClass2()
    {}

    public SelectionClass2(SelectionClass2 source)
    {
        super(source);
    }

    /**
     * Clones this StyleDispatch CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new SelectionClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
