/*
 * Binds a CLSID to a dispatch proxy and returns it as DocumentDispatch10. create instantiates the
 * class in the requested context and then runs it through OleRun. fromUnknown queries an existing
 * IUnknown for the proxy's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComDispatchProxy2;

public final class DocumentCoClass3
    extends CoClass
{

    public CLSID getCLSID()
    {
        return classId;
    }

    public DocumentCoClass3()
    {
    }

    public DocumentCoClass3(DocumentCoClass3 that)
    {
        super(that);
    }

    public static DocumentDispatch10 create(ClsCtx context)
        throws ComException
    {
        ComDispatchProxy2 obj = new ComDispatchProxy2(classId, context);
        // Switches the object into the running state before it is returned, so callers never see
        // it unstarted.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static DocumentDispatch10 fromUnknown(IUnknown unk)
        throws ComException
    {
        // Created without a target; the next line's queryInterface supplies the interface pointer.
        ComDispatchProxy2 p = new ComDispatchProxy2();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    @Override
    public Object clone()
    {
        return new DocumentCoClass3(this);
    }

    /**
     * Parsed from its string form at class initialization, so both static factories use the same
     * CLSID.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
