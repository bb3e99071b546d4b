/*
 * Exposes a COM class through its CLSID and two static factories that return DocumentDispatch3.
 * create builds a DocumentDispatch9 wrapper in the requested context and runs it. fromUnknown
 * obtains the same wrapper type from an existing object via QueryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch9;

public final class ListClass
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new ListClass(this);
    }

    public ListClass()
    {
    }

    public ListClass(ListClass that)
    {
        super(that);
    }

    public static DocumentDispatch3 create(ClsCtx context)
        throws ComException
    {
        DocumentDispatch9 obj = new DocumentDispatch9(classId, context);
        // OleRun moves the object to the running state before it is handed back.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static DocumentDispatch3 fromUnknown(IUnknown unk)
        throws ComException
    {
        // An empty wrapper whose pointer is set by the queryInterface call below, using the
        // wrapper's own IID.
        DocumentDispatch9 p = new DocumentDispatch9();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Initialized once per class load, so every call of create uses this identifier.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
