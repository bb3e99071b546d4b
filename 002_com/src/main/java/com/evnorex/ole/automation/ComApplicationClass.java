/*
 * CoClass descriptor holding one class-wide CLSID and two factories that return the object as
 * IShapeDispatch, backed by a ShapeImpl. createApplication wraps an object the caller already
 * holds by querying it for ShapeImpl's interface. startApplication creates a new instance from the
 * CLSID in the given context and then runs it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ShapeImpl;
import com.evnorex.ole.automation.bridge.api.IShapeDispatch;

public final class ComApplicationClass extends CoClass {
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public ComApplicationClass() {
    }

    public Object clone() {
        return new ComApplicationClass(this);
    }

    public ComApplicationClass(final ComApplicationClass src) {
        super(src);
    }

    /**
     * The caller keeps its own reference to unkObject, and the returned wrapper is a separate
     * interface pointer obtained from it.
     */
    public static IShapeDispatch createApplication(IUnknown unkObject) throws ComException {
        ShapeImpl nativeObj = new ShapeImpl();
        // queryInterface fills nativeObj in place, which is why the same object is returned
        // afterwards.
        unkObject.queryInterface(nativeObj.getIID(), nativeObj);
        return nativeObj;
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    public static IShapeDispatch startApplication(ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException {
        ShapeImpl nativeObj = new ShapeImpl(CLSID, clsctx);
        // oleRun is called right after creation so the new object is in the running state before
        // it is handed back.
        OleFunctions.oleRun(nativeObj);
        return nativeObj;
    }

}
