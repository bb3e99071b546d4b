package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.WindowInterfaceImpl;

/**
 * CoClass for WindowInterface interface.
 */
public final class WindowClass2
    extends CoClass
{
    /**
     * CoClass identifier of WindowInterface.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement WindowInterface
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static WindowInterface attach(
        IUnknown defaultInterface)
        throws ComException
    {
        WindowInterfaceImpl defaultObject = new WindowInterfaceImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for WindowInterface
     * in specified context.
     */
    public static WindowInterface createInstance(ClsCtx ctx)
        throws ComException
    {
        WindowInterfaceImpl defaultObject = new WindowInterfaceImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for WindowInterface CoClass.
     */
    public WindowClass2()
    {}

    public WindowClass2(WindowClass2 source)
    {
        super(source);
    }

    /**
     * Clones this WindowInterface CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new WindowClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
