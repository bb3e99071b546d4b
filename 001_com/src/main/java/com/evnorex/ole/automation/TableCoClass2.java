/*
 * Creates RangeDispatch2 objects for the COM class identified by CLASS_ID, backed by
 * RangeDispatch2Impl from the dispatch package. createRunning builds a RangeDispatch2Impl in the
 * requested ClsCtx and passes it to OleFunctions.oleRun, so the object exists before it is run.
 * wrapUnknown only queries an existing IUnknown for the implementation's IID and returns the
 * filled wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.RangeDispatch2Impl;

/**
 * CoClass that starts or wraps {@link RangeDispatch2} objects.
 */
public final class TableCoClass2 extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public TableCoClass2() {
    }

    public Object clone() {
        return new TableCoClass2(this);
    }

    public static RangeDispatch2 wrapUnknown(IUnknown unknown) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public static RangeDispatch2 createRunning(ClsCtx ctx) throws ComException {
        RangeDispatch2Impl c = new RangeDispatch2Impl(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    /**
     * The copy constructor defers to CoClass, and clone relies on it.
     */
    public TableCoClass2(TableCoClass2 other) {
        super(other);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }
}
