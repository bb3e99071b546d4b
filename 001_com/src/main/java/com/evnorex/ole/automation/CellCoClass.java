/*
 * Creates or obtains PropertyInterface wrappers for the one COM class identified by CLASS_ID.
 * createRunning instantiates the class in the requested ClsCtx and then calls OleFunctions.oleRun
 * on it. wrapUnknown instead queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

/**
 * CoClass that starts or wraps {@link PropertyInterface} objects.
 */
public final class CellCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public CellCoClass(CellCoClass other) {
        super(other);
    }

    /**
     * The empty wrapper supplies the IID and receives the interface pointer from queryInterface,
     * so no new COM object is created here.
     */
    public static PropertyInterface wrapUnknown(IUnknown unknown) throws ComException {
        PropertyInterface result = new PropertyInterface();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public Object clone() {
        return new CellCoClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public static PropertyInterface createRunning(ClsCtx ctx) throws ComException {
        PropertyInterface c = new PropertyInterface(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    public CellCoClass() {
    }
}
