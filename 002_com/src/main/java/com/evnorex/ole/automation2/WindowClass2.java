/*
 * Ties a CLSID to ItemDispatch5 wrappers returned as IFolderInfo. create instantiates the class in
 * the given context and runs it with OleRun. fromUnknown queries an existing object for the
 * wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ItemDispatch5;

public final class WindowClass2
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new WindowClass2(this);
    }

    public WindowClass2()
    {
    }

    public WindowClass2(WindowClass2 that)
    {
        super(that);
    }

    public static IFolderInfo create(ClsCtx context)
        throws ComException
    {
        ItemDispatch5 obj = new ItemDispatch5(classId, context);
        // Starts the object before returning it, so callers get it in the running state.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static IFolderInfo fromUnknown(IUnknown unk)
        throws ComException
    {
        // An empty wrapper until queryInterface fills its pointer.
        ItemDispatch5 p = new ItemDispatch5();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Built during static initialization, before either factory runs.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
