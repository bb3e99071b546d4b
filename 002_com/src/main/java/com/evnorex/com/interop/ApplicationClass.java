/*
 * Describes a creatable COM class by its class ID and gives two ways to get its automation object:
 * wrapping an interface already in hand, or starting a new instance.
 */
package com.evnorex.com.interop;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ApplicationClass extends CoClass {
    public static final CLSID ApplicationCLSID = CLSID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public Object clone() {
        return new ApplicationClass(this);
    }

    public ApplicationClass() {
    }

    public CLSID getCLSID() {
        return ApplicationCLSID;
    }

    public static ChartObject fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.automation.ComAutomationObject com;
        // queryInterface asks the given object for the IID of a fresh ComAutomationObject and
        // stores the result in that wrapper, which is then returned as a ChartObject.
        unknown.queryInterface((com = new com.evnorex.automation.ComAutomationObject()).getIID(), com);
        return com;
    }

    public static ChartObject create(ClsCtx classContext) throws ComException {
        com.evnorex.automation.ComAutomationObject com;
        // The wrapper creates the instance from the class ID in the given context, and oleRun then
        // puts it into the running state before it is returned.
        OleFunctions.oleRun((com = new com.evnorex.automation.ComAutomationObject(ApplicationCLSID, classContext)));
        return com;
    }

    public ApplicationClass(ApplicationClass source) {
        super(source);
    }
}
