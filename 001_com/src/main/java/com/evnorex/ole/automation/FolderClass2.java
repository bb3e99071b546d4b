package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.MenuInterfaceImpl;

/**
 * CoClass for MenuInterface interface.
 */
public final class FolderClass2
    extends CoClass
{
    /**
     * CoClass identifier of MenuInterface.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement MenuInterface
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static MenuInterface attach(
        IUnknown defaultInterface)
        throws ComException
    {
        MenuInterfaceImpl defaultObject = new MenuInterfaceImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for MenuInterface
     * in specified context.
     */
    public static MenuInterface createInstance(ClsCtx ctx)
        throws ComException
    {
        MenuInterfaceImpl defaultObject = new MenuInterfaceImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for MenuInterface CoClass.
     */
    public FolderClass2()
    {}

    public FolderClass2(FolderClass2 source)
    {
        super(source);
    }

    /**
     * Clones this MenuInterface CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new FolderClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
