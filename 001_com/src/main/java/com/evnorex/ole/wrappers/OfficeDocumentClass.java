/*
 * Creates or attaches the COM object identified by classId. Unlike its sibling classes, it returns
 * the concrete OfficeDocumentDispatch rather than an interface. createInstance constructs the
 * dispatch for the CLSID and runs it. attachInstance wraps a caller-held IUnknown. clone goes
 * through the copy constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.OfficeDocumentDispatch;

public final class OfficeDocumentClass
    extends CoClass
{
    /**
     * Built once at class initialization, and shared by getCLSID, createInstance and every clone.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

    @Override
    public Object clone()
    {
        return new OfficeDocumentClass(this);
    }

    public static OfficeDocumentDispatch createInstance (ClsCtx clsctx) throws ComException
    {
        OfficeDocumentDispatch officedocumentobject = new  OfficeDocumentDispatch(classId, clsctx);
        // Runs the object before it is returned, so callers receive it already in its running
        // state.
        OleFunctions.oleRun(officedocumentobject);
        return officedocumentobject;
    }

    public OfficeDocumentClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public OfficeDocumentClass (OfficeDocumentClass classinstance)
    {
        super(classinstance);
    }

    public static OfficeDocumentDispatch attachInstance (IUnknown iunknown) throws ComException
    {
        OfficeDocumentDispatch officedocumentobject = new  OfficeDocumentDispatch();
        // Requests the wrapper's own IID from iunknown and stores the resulting interface in the
        // empty dispatch.
        iunknown.queryInterface(officedocumentobject.getIID(), officedocumentobject);
        return officedocumentobject;
    }
}
