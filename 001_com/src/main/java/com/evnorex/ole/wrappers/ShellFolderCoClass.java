/*
 * A factory for ShellFolderDispatch objects, where both methods return the concrete
 * ShellFolderDispatch rather than an interface. createInstance creates the object with the static
 * class ID and runs it with OleFunctions.oleRun. fromUnknown fills an empty ShellFolderDispatch by
 * querying an existing IUnknown for its IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ShellFolderDispatch;

public final class ShellFolderCoClass extends CoClass {
    public CLSID getCLSID() {
        return classId;
    }

    @Override
    public Object clone() {
        return new ShellFolderCoClass(this);
    }

    public static final CLSID classId;

    public static ShellFolderDispatch createInstance(ClsCtx clsContext) throws ComException {
        ShellFolderDispatch wrapper = new ShellFolderDispatch(classId, clsContext);
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public ShellFolderCoClass() {
        super();
    }

    public ShellFolderCoClass(ShellFolderCoClass other) {
        super(other);
    }

    public static ShellFolderDispatch fromUnknown(IUnknown sourceObject) throws ComException {
        ShellFolderDispatch wrapper = new ShellFolderDispatch();
        // If the query fails, the ComException propagates and the empty wrapper is not returned.
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    static {
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }
}
