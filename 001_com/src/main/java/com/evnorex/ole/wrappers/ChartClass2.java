/*
 * Binds one CLSID to Document6 objects. fromUnknown fills an empty Document6Impl by querying a
 * held IUnknown for that impl's IID. createRemote builds a Document6Impl from the CLSID and a
 * ClsCtx and passes it to OleFunctions.oleRun before returning it.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import unnamed.StringDecoder;

/**
 * ChartClass2 CoClass wrapper class
 */
public final class ChartClass2 extends CoClass {

    /**
     * Decoded at class initialization and shared by getCLSID and createRemote.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));


    public ChartClass2() {
    }

    /**
     * Returns CLSID for this class
     * @return CLSID for this class
     */
    public CLSID getCLSID() {
        return classId;
    }

    public static Document6 fromUnknown(IUnknown unk) throws ComException {
        Document6Impl instance = new Document6Impl();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static Document6 createRemote(ClsCtx clsctx) throws ComException {
        Document6Impl instance = new Document6Impl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new ChartClass2(this);
    }

    /**
     * Copy constructor that hands other to CoClass; clone relies on it.
     */
    public ChartClass2(ChartClass2 other) {
        super(other);
    }
}
