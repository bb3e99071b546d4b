/*
 * Hands out WindowDispatch5 objects for the COM class named by CLASS_ID, backed by NoteInterface
 * from the impl package. createRunning builds a NoteInterface in the requested ClsCtx and runs it
 * with OleFunctions.oleRun. wrapUnknown creates no object; it only queries a supplied IUnknown for
 * NoteInterface's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.NoteInterface;

/**
 * CoClass that starts or wraps {@link WindowDispatch5} objects.
 */
public final class NoteCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public static WindowDispatch5 createRunning(ClsCtx ctx) throws ComException {
        NoteInterface c = new NoteInterface(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    /**
     * The query writes the interface pointer into result, which is then returned as a
     * WindowDispatch5.
     */
    public static WindowDispatch5 wrapUnknown(IUnknown unknown) throws ComException {
        NoteInterface result = new NoteInterface();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public NoteCoClass(NoteCoClass other) {
        super(other);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public NoteCoClass() {
    }

    public Object clone() {
        return new NoteCoClass(this);
    }
}
