/*
 * Factory for one COM class whose objects are returned as ApplicationDispatchFull but implemented
 * by IStyleDispatch; activate and its alias createInstance start a running object, and attach
 * wraps an existing one.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassThree extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassThree() {
    }

    public CoClassThree(CoClassThree copy) {
        super(copy);
    }

    public static ApplicationDispatchFull activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.IStyleDispatch object = new com.evnorex.ole.wrappers.impl.IStyleDispatch(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    /**
     * Identical to activate, so either name yields a new running object created with the same
     * context.
     */
    public static ApplicationDispatchFull createInstance(ClsCtx context) throws ComException {
        return activate(context);
    }

    /**
     * Unlike activate, this creates nothing and does not call OleRun; the existing object keeps
     * whatever state it has.
     */
    public static ApplicationDispatchFull attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.IStyleDispatch object = new com.evnorex.ole.wrappers.impl.IStyleDispatch();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    @Override
    public Object clone() {
        return new CoClassThree(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
