/*
 * Binds one COM class, named by classId, to the ShellFolderItemsViewDispatch wrapper: activate
 * creates and runs a new instance, attach wraps an object the caller already holds, and clone and
 * getCLSID serve the CoClass base.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassEight extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassEight() {
    }

    public CoClassEight(CoClassEight copy) {
        super(copy);
    }

    /**
     * Builds the implementation from classId and the given context, then passes it to OleRun so
     * that it is in the running state before the caller gets it.
     */
    public static ShellFolderItemsViewDispatch activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.ShellFolderItemsViewDispatchImpl object = new com.evnorex.ole.wrappers.impl.ShellFolderItemsViewDispatchImpl(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    public static ShellFolderItemsViewDispatch attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.ShellFolderItemsViewDispatchImpl object = new com.evnorex.ole.wrappers.impl.ShellFolderItemsViewDispatchImpl();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    @Override
    public Object clone() {
        return new CoClassEight(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
