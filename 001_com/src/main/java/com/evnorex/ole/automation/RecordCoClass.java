/*
 * Yields ToolbarInterface objects for the COM class named by CLASS_ID, using VariantValueBase from
 * the dispatch package as the concrete wrapper. createRunning constructs a VariantValueBase in the
 * given ClsCtx and then applies OleFunctions.oleRun. wrapUnknown takes an existing IUnknown,
 * queries it for the IID that VariantValueBase reports, and returns that wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.VariantValueBase;
import unnamed.StringDecryptor;

/**
 * CoClass that starts or wraps {@link ToolbarInterface} objects.
 */
public final class RecordCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public RecordCoClass() {
    }

    public Object clone() {
        return new RecordCoClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }


    /**
     * Both factories declare ToolbarInterface as their return type, so callers see
     * VariantValueBase only by casting.
     */
    public static ToolbarInterface createRunning(ClsCtx ctx) throws ComException {
        VariantValueBase c = new VariantValueBase(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    public static ToolbarInterface wrapUnknown(IUnknown unknown) throws ComException {
        VariantValueBase result = new VariantValueBase();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public RecordCoClass(RecordCoClass other) {
        super(other);
    }
}
