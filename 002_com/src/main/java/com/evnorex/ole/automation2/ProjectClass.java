/*
 * Wraps one COM class identified by its CLSID, returning WorkbookProxy wrappers typed as Pane3.
 * create instantiates the class in the given context and starts it with OleRun. fromUnknown reuses
 * an existing object by querying it for the proxy's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.WorkbookProxy;

public final class ProjectClass
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new ProjectClass(this);
    }

    public ProjectClass()
    {
    }

    public ProjectClass(ProjectClass that)
    {
        super(that);
    }

    public static Pane3 create(ClsCtx context)
        throws ComException
    {
        WorkbookProxy obj = new WorkbookProxy(classId, context);
        // Running the object here means callers receive an instance that is already active.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static Pane3 fromUnknown(IUnknown unk)
        throws ComException
    {
        // Holds no pointer until queryInterface fills it.
        WorkbookProxy p = new WorkbookProxy();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Set during class initialization, ahead of any factory call.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
