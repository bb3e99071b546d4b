/*
 * Factory for one COM class whose objects surface as DocumentDispatch4 but are backed by the
 * DocumentDispatch2 implementation class; activate creates and runs an instance, attach wraps an
 * existing one.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassSeven extends CoClass {
    /**
     * Read by activate and getCLSID alike.
     */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassSeven() {
    }

    public CoClassSeven(CoClassSeven copy) {
        super(copy);
    }

    public static DocumentDispatch4 activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentDispatch2 object = new com.evnorex.ole.wrappers.impl.DocumentDispatch2(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    /**
     * The empty DocumentDispatch2 is filled by queryInterface using its own IID, so the interface
     * requested is set by that class, not by this one.
     */
    public static DocumentDispatch4 attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentDispatch2 object = new com.evnorex.ole.wrappers.impl.DocumentDispatch2();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    @Override
    public Object clone() {
        return new CoClassSeven(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
