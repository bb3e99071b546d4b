package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ListAccessorImpl;

/**
 * CoClass for ListAccessor interface.
 */
public final class WorkbookClass2
    extends CoClass
{
    /**
     * CoClass identifier of ListAccessor.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(
        StringDecryptor.decryptXorString(""));

    /**
     * Creates CoClass object wrapping specified Automation COM-object.
     * Automation object has to be supported and implement ListAccessor
     * interface.
     *
     * @param defaultInterface interface to be used as default
     *        for created CoClass object.
     */
    public static ListAccessor attach(
        IUnknown defaultInterface)
        throws ComException
    {
        ListAccessorImpl defaultObject = new ListAccessorImpl();

        defaultInterface.queryInterface(defaultObject.getIID(), defaultObject);

        return defaultObject;
    }

    /**
     * Creates new instance of CoClass for ListAccessor
     * in specified context.
     */
    public static ListAccessor createInstance(ClsCtx ctx)
        throws ComException
    {
        ListAccessorImpl defaultObject = new ListAccessorImpl(CLSID, ctx);

        OleFunctions.oleRun(defaultObject);

        return defaultObject;
    }

    /**
     * Creates wrapper for ListAccessor CoClass.
     */
    public WorkbookClass2()
    {}

    public WorkbookClass2(WorkbookClass2 source)
    {
        super(source);
    }

    /**
     * Clones this ListAccessor CoClass object.
     *
     * @return new duplicative CoClass object.
     */
    @Override
    public Object clone()
    {
        return new WorkbookClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }
}
