/*
 * Names one COM class by its CLSID and offers two ways to get a wrapper for it, both typed as
 * IComShape. create starts a new instance in the given execution context and puts it into the OLE
 * running state. fromUnknown instead asks an existing object for the wrapper's interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.TabDispatch;

public final class DocumentClass3
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new DocumentClass3(this);
    }

    public DocumentClass3()
    {
    }

    public DocumentClass3(DocumentClass3 that)
    {
        super(that);
    }

    public static IComShape create(ClsCtx context)
        throws ComException
    {
        TabDispatch obj = new TabDispatch(classId, context);
        // Runs the new object before handing it out, so callers receive an instance that is
        // already running.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static IComShape fromUnknown(IUnknown unk)
        throws ComException
    {
        // The wrapper starts empty, and queryInterface fills it with the pointer for the wrapper's
        // own IID.
        TabDispatch p = new TabDispatch();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Set during static initialization, so it is ready before any static method runs, even though
     * it is declared last.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
