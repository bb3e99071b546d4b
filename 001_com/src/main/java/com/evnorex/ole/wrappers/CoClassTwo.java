/*
 * Links the DocumentInterface wrapper to a single COM class id, with activate for new running
 * objects and attach for objects obtained elsewhere.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassTwo extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassTwo() {
    }

    public CoClassTwo(CoClassTwo copy) {
        super(copy);
    }

    public static DocumentInterface activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentInterfaceImpl object = new com.evnorex.ole.wrappers.impl.DocumentInterfaceImpl(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    /**
     * Passes the empty DocumentInterfaceImpl as the out parameter of queryInterface, so the
     * returned wrapper holds the interface the query produced.
     */
    public static DocumentInterface attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentInterfaceImpl object = new com.evnorex.ole.wrappers.impl.DocumentInterfaceImpl();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    @Override
    public Object clone() {
        return new CoClassTwo(this);
    }

    /**
     * Every instance returns the same static classId, the value activate also uses.
     */
    public CLSID getCLSID() {
        return classId;
    }
}
