/*
 * Binds one COM class identifier to the EventAutomationObject wrapper and returns it as the
 * ChartInterface imported from the automation2 package, not this package's ChartInterface2.
 * fromUnknown queries an existing IUnknown for the wrapper's IID and fills a new wrapper with the
 * result. createInstance builds the wrapper from the CLSID and ClsCtx and runs it through
 * OleFunctions.oleRun first.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.ChartInterface;
import com.evnorex.automation.dispatch2.EventAutomationObject;

public final class MenuCoClass extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString.
     */
    public static final CLSID CLSID_MENU = CLSID.create(StringDecryptor.decryptXorString(""));

    public MenuCoClass() {
    }

    public MenuCoClass(MenuCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new MenuCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_MENU;
    }

    public static ChartInterface fromUnknown(IUnknown iunknown) throws ComException {
        EventAutomationObject menuobject = new EventAutomationObject();
        iunknown.queryInterface(menuobject.getIID(), menuobject);
        return menuobject;
    }

    public static ChartInterface createInstance(ClsCtx clsctx) throws ComException {
        EventAutomationObject menuobject = new EventAutomationObject(CLSID_MENU, clsctx);
        OleFunctions.oleRun(menuobject);
        return menuobject;
    }
}
