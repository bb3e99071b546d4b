/*
 * Creates or attaches the COM object identified by classId, returning it as OfficeWindowDispatch
 * through an OfficeWindowObject. createInstance constructs the object for the CLSID and runs it.
 * attachInstance wraps a caller-held IUnknown by querying its interface. clone copies through the
 * CoClass copy constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.OfficeWindowObject;
import unnamed.StringDecoder;

public final class OfficeWindowClass
    extends CoClass
{
    /**
     * Computed once at class initialization, so every instance reports this same CLSID.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

    public static OfficeWindowDispatch createInstance (ClsCtx clsctx) throws ComException
    {
        OfficeWindowObject officewindowobject = new  
            OfficeWindowObject(classId, clsctx);
        // Runs the object so it is already active when returned.
        OleFunctions.oleRun(officewindowobject);
        return officewindowobject;
    }

    public OfficeWindowClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public static OfficeWindowDispatch attachInstance (IUnknown iunknown) throws ComException
    {
        OfficeWindowObject officewindowobject = new  
            OfficeWindowObject();
        // Queries iunknown for the wrapper's IID and stores the result in the new empty wrapper.
        iunknown.queryInterface(officewindowobject.getIID(), officewindowobject);
        return officewindowobject;
    }

    @Override
    public Object clone()
    {
        return new OfficeWindowClass(this);
    }

    public OfficeWindowClass (OfficeWindowClass classinstance)
    {
        super(classinstance);
    }
}
