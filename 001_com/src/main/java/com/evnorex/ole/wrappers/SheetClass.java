/*
 * Binds one CLSID to OfficeDocument objects. fromUnknown fills an empty OfficeDocumentImpl by
 * querying a held IUnknown for that impl's IID. createRemote builds an OfficeDocumentImpl from the
 * CLSID and a ClsCtx and runs it through OleFunctions.oleRun before returning.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.OfficeDocumentImpl;
import unnamed.StringDecoder;

/**
 * SheetClass CoClass wrapper class
 */
public final class SheetClass extends CoClass {

    /**
     * Decoded at class initialization; read by getCLSID and createRemote.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));


    public SheetClass() {
    }

    /**
     * Returns CLSID for this class
     * @return CLSID for this class
     */
    public CLSID getCLSID() {
        return classId;
    }

    /**
     * Passing a null unk throws NullPointerException before any query happens.
     */
    public static OfficeDocument fromUnknown(IUnknown unk) throws ComException {
        OfficeDocumentImpl instance = new OfficeDocumentImpl();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static OfficeDocument createRemote(ClsCtx clsctx) throws ComException {
        OfficeDocumentImpl instance = new OfficeDocumentImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new SheetClass(this);
    }

    public SheetClass(SheetClass other) {
        super(other);
    }
}
