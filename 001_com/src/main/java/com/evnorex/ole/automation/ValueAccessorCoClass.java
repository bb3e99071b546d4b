/*
 * Supplies PropertyDispatch2 objects for the COM class named by CLASS_ID, with
 * VariantValueAccessor from the dispatch package as the concrete wrapper. createRunning constructs
 * a VariantValueAccessor in the given ClsCtx and runs it through OleFunctions.oleRun. wrapUnknown
 * asks an existing IUnknown for VariantValueAccessor's IID and returns the populated wrapper.
 * getCLSID returns the static CLASS_ID for every instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.VariantValueAccessor;
import unnamed.StringDecryptor;

/**
 * CoClass that starts or wraps {@link PropertyDispatch2} objects.
 */
public final class ValueAccessorCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    @Override
    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public static PropertyDispatch2 createRunning(ClsCtx ctx) throws ComException {
        VariantValueAccessor c = new VariantValueAccessor(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    public ValueAccessorCoClass(ValueAccessorCoClass other) {
        super(other);
    }

    /**
     * No new object is created here, so the caller's IUnknown has to already expose the requested
     * interface.
     */
    public static PropertyDispatch2 wrapUnknown(IUnknown unknown) throws ComException {
        VariantValueAccessor result = new VariantValueAccessor();
        unknown.queryInterface(result.getIID(), result);
        return result;

    }

    public ValueAccessorCoClass() {
    }

    public Object clone() {
        return new ValueAccessorCoClass(this);
    }
}
