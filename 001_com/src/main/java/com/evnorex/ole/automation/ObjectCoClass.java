/*
 * Binds one COM class identifier to the GenericObject wrapper, returned as a ChartInterface2.
 * createInstance constructs it from the CLSID and the caller's ClsCtx and runs it through
 * OleFunctions.oleRun before handing it back. fromUnknown starts from an empty wrapper and has the
 * given IUnknown fill it through queryInterface, using the wrapper's own IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.GenericObject;

public final class ObjectCoClass extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString; every getCLSID call
     * returns this same object.
     */
    public static final CLSID CLSID_OBJECT = CLSID.create(StringDecryptor.decryptXorString(""));

    public ObjectCoClass() {
    }

    public ObjectCoClass(ObjectCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_OBJECT;
    }

    public static ChartInterface2 createInstance(ClsCtx clsctx) throws ComException {
        GenericObject genericObject = new GenericObject(CLSID_OBJECT, clsctx);
        OleFunctions.oleRun(genericObject);
        return genericObject;
    }

    public static ChartInterface2 fromUnknown(IUnknown iunknown) throws ComException {
        GenericObject genericObject = new GenericObject();
        iunknown.queryInterface(genericObject.getIID(), genericObject);
        return genericObject;
    }
}
