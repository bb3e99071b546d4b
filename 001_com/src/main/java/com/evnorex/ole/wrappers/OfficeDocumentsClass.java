/*
 * Creates or attaches the COM object identified by classId, returning it as
 * OfficeDocumentsDispatch through an OfficeDocumentsObject. createInstance builds the object for
 * that CLSID and runs it. attachInstance queries an existing IUnknown for the wrapper's interface.
 * clone uses the copy constructor, which delegates to CoClass.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.OfficeDocumentsObject;
import unnamed.StringDecoder;

public final class OfficeDocumentsClass
    extends CoClass
{
    /**
     * Static and computed once at class initialization. getCLSID returns it unchanged for every
     * instance.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

    public static OfficeDocumentsDispatch createInstance (ClsCtx clsctx) throws ComException
    {
        OfficeDocumentsObject officedocumentsobject = new 
            OfficeDocumentsObject(classId, clsctx);
        // Moves the object into its running state before handing it back.
        OleFunctions.oleRun(officedocumentsobject);
        return officedocumentsobject;
    }

    public OfficeDocumentsClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public static OfficeDocumentsDispatch attachInstance (IUnknown iunknown) throws ComException
    {
        OfficeDocumentsObject officedocumentsobject = new 
            OfficeDocumentsObject();
        // Fills the empty wrapper with the interface that matches its IID.
        iunknown.queryInterface(officedocumentsobject.getIID(), officedocumentsobject);
        return officedocumentsobject;
    }

    @Override
    public Object clone()
    {
        return new OfficeDocumentsClass(this);
    }

    public OfficeDocumentsClass (OfficeDocumentsClass classinstance)
    {
        super(classinstance);
    }
}
