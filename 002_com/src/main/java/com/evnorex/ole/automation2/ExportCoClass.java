/*
 * Binds one CLSID to two factories that return a Folder backed by an ElementDispatch3.
 * createFromUnknown queries an existing COM object for the wrapper's interface, and
 * createFromContext creates an instance in the given context and runs it with OleRun before
 * returning it.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ElementDispatch3;
import unnamed.StringDecryptor;

public final class ExportCoClass extends CoClass
{
    /**
     * Built once at class initialization and shared by getCLSID and createFromContext.
     */
    public static final CLSID CLSID_EXPORT = CLSID.create(StringDecryptor.decrypt(""));

    public static Folder createFromUnknown(IUnknown iUnknown) throws ComException {
        ElementDispatch3 folder = new ElementDispatch3();
        // folder is filled in place by the query; if the query fails, the ComException propagates
        // and nothing is returned.
        iUnknown.queryInterface(folder.getIID(), folder);
        return folder;
    }


    public static Folder createFromContext(ClsCtx context) throws ComException {
        ElementDispatch3 folder = new ElementDispatch3(CLSID_EXPORT, context);
        // OleRun is applied after creation, so callers receive an object already in the running
        // state.
        OleFunctions.oleRun(folder);
        return folder;
    }

    public CLSID getCLSID() {
        return CLSID_EXPORT;
    }


    public ExportCoClass() {}

    public ExportCoClass(ExportCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ExportCoClass(this);
    }
}
