/*
 * Ties the Table2 wrapper to one COM class id: activate creates a fresh running object, attach
 * reuses an existing one, and clone and getCLSID report the same static id for every instance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassFive extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassFive() {
    }

    public CoClassFive(CoClassFive copy) {
        super(copy);
    }

    public static Table2 activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.Table2Impl object = new com.evnorex.ole.wrappers.impl.Table2Impl(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    /**
     * Starts from an empty Table2Impl and has queryInterface fill it with the interface named by
     * its IID; a failed query reaches the caller as the declared ComException.
     */
    public static Table2 attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.Table2Impl object = new com.evnorex.ole.wrappers.impl.Table2Impl();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    @Override
    public Object clone() {
        return new CoClassFive(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
