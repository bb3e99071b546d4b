/*
 * Hands out ItemListContainer views of the COM class identified by classId. create starts a fresh
 * object in the given context and runs it. attach binds an empty impl to an object the caller
 * already has, through queryInterface. clone delegates to the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ItemListContainerImpl;

public final class ItemListContainerCoClass
    extends CoClass
{
    /**
     * A single static identifier that create and getCLSID share with every instance and every
     * copy.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public ItemListContainerCoClass(ItemListContainerCoClass coclass)
    {
        super(coclass);
    }

    public ItemListContainerCoClass()
    {
    }

    public static ItemListContainer create(ClsCtx clsctx)
        throws ComException
    {
        ItemListContainerImpl instance = new ItemListContainerImpl(classId, clsctx);
        // OleRun-style activation, applied only once construction has created the object.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    @Override
    public Object clone()
    {
        return new ItemListContainerCoClass(this);
    }

    public static ItemListContainer attach(IUnknown iunknown)
        throws ComException
    {
        ItemListContainerImpl instance = new ItemListContainerImpl();
        // Fails with ComException if the existing object does not hand back the interface for the
        // impl's IID.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

}
