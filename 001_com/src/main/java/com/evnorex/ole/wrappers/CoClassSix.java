/*
 * Pairs the ApplicationDispatch5 wrapper with one COM class id held in classId, and lets callers
 * either start a new running object or adopt an existing IUnknown.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassSix extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassSix() {
    }

    public CoClassSix(CoClassSix copy) {
        super(copy);
    }

    /**
     * Creates the object with classId and the caller's ClsCtx, which selects where COM may run it,
     * then calls OleRun before returning it.
     */
    public static ApplicationDispatch5 activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.ApplicationDispatch5Impl object = new com.evnorex.ole.wrappers.impl.ApplicationDispatch5Impl(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    public static ApplicationDispatch5 attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.ApplicationDispatch5Impl object = new com.evnorex.ole.wrappers.impl.ApplicationDispatch5Impl();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Copies through CoClass; the id is static and needs no copying.
     */
    @Override
    public Object clone() {
        return new CoClassSix(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
