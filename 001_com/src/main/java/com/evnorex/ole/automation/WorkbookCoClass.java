/*
 * Hands out WorkbookInterface views of the COM class identified by classId. create constructs a
 * WorkbookInterfaceImpl in the requested context and runs it. attach wraps an existing IUnknown by
 * asking it for the impl's interface. clone and the copy constructor produce copies that report
 * the same identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.WorkbookInterfaceImpl;

public final class WorkbookCoClass
    extends CoClass
{
    /**
     * A single static identifier, built at class load, that getCLSID and create both use.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public WorkbookCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    @Override
    public Object clone()
    {
        return new WorkbookCoClass(this);
    }

    public static WorkbookInterface attach(IUnknown iunknown)
        throws ComException
    {
        WorkbookInterfaceImpl instance = new WorkbookInterfaceImpl();
        // queryInterface writes into instance the interface that the existing object returns for
        // the impl's IID, and raises ComException on failure.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public WorkbookCoClass(WorkbookCoClass coclass)
    {
        super(coclass);
    }

    public static WorkbookInterface create(ClsCtx clsctx)
        throws ComException
    {
        WorkbookInterfaceImpl instance = new WorkbookInterfaceImpl(classId, clsctx);
        // oleRun follows construction because it acts on the object the impl constructor has just
        // created.
        OleFunctions.oleRun(instance);
        return instance;
    }

}
