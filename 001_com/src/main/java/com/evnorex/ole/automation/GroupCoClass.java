/*
 * Produces ChartSeriesInterface wrappers bound to the COM class named by CLASS_ID. It either
 * starts a new instance or adapts an interface pointer the caller already has. getCLSID returns
 * the same static CLASS_ID, so every GroupCoClass instance refers to one class.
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
 * CoClass that starts or wraps {@link ChartSeriesInterface} objects.
 */
public final class GroupCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    @Override
    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public GroupCoClass(GroupCoClass other) {
        super(other);
    }

    public static ChartSeriesInterface wrapUnknown(IUnknown unknown) throws ComException {
        ChartSeriesInterface result = new ChartSeriesInterface();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public Object clone() {
        return new GroupCoClass(this);
    }


    /**
     * The wrapper constructor creates the instance in the given ClsCtx before oleRun is applied. A
     * ComException from either step reaches the caller.
     */
    public static ChartSeriesInterface createRunning(ClsCtx ctx) throws ComException {
        ChartSeriesInterface c = new ChartSeriesInterface(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    public GroupCoClass() {
    }
}
