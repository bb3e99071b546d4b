/*
 * Creates or attaches the COM object identified by classId and hands it back typed as
 * WindowDispatch4. createInstance builds an OfficeApplicationObject for that CLSID and runs it.
 * attachInstance instead wraps an IUnknown the caller already holds, by querying it for the
 * wrapper's interface. clone and the copy constructor carry over the CoClass state.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.OfficeApplicationObject;
import unnamed.StringDecoder;

public final class OfficeApplicationClass
    extends CoClass
{
    /**
     * Built once when the class initializes. getCLSID and createInstance both read it, so every
     * instance and every clone reports the same CLSID.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

    @Override
    public Object clone()
    {
        return new OfficeApplicationClass(this);
    }

	public static WindowDispatch4 createInstance (
        ClsCtx clsContext) throws ComException
	{
	    OfficeApplicationObject officeapplicationobject = new 
            OfficeApplicationObject(classId, clsContext);
        // Puts the new object into its running state before the caller receives it.
        OleFunctions.oleRun(officeapplicationobject);
        return officeapplicationobject;
        
	}

    public OfficeApplicationClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public OfficeApplicationClass (OfficeApplicationClass classinstance)
    {
        super(classinstance);
    }

    public static WindowDispatch4 attachInstance (IUnknown iunknown) throws ComException
    {
        OfficeApplicationObject officeapplicationobject = 
            new OfficeApplicationObject();
        // The empty wrapper gets its interface from this query, and the wrapper's own IID picks
        // which interface is requested.
        iunknown.queryInterface(officeapplicationobject.getIID(), officeapplicationobject);
        return officeapplicationobject;
    }
}
