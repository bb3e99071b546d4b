/*
 * Binds one COM class identifier to the ToggleControl wrapper and returns it as a Toggle.
 * createInstance creates and runs a new object, and fromUnknown queries an existing IUnknown.
 * clone goes through the copy constructor, so its result is this final class.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ToggleControl;
import unnamed.StringDecryptor;

public final class ChartCoClass2 extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString and returned by every
     * getCLSID call.
     */
    public static final CLSID CLSID_CHART = CLSID.create(StringDecryptor.decryptXorString(""));

    @Override
    public Object clone() {
        return new ChartCoClass2(this);
    }

    public CLSID getCLSID() {
        return CLSID_CHART;
    }

    public ChartCoClass2() {
    }

    public ChartCoClass2(ChartCoClass2 other) {
        super(other);
    }

    public static Toggle fromUnknown(IUnknown iunknown) throws ComException {
        ToggleControl controlToggle = new ToggleControl();
        iunknown.queryInterface(controlToggle.getIID(), controlToggle);
        return controlToggle;
    }

    public static Toggle createInstance(ClsCtx clsctx) throws ComException {
        ToggleControl controlToggle = new ToggleControl(CLSID_CHART, clsctx);
        OleFunctions.oleRun(controlToggle);
        return controlToggle;
    }
}
