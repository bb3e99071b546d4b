/*
 * Factory for AutomationControl wrappers tied to the single CLSID in classId. create builds an
 * AutomationControlImpl for that class in the given ClsCtx and runs it, while query wraps an
 * interface obtained from an existing COM object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.AutomationControlImpl;

public final class AutomationControlCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static AutomationControl create(ClsCtx clsCtx) throws ComException {
        AutomationControlImpl instance = new AutomationControlImpl(classId, clsCtx);
        // Puts the object into the OLE running state before it is returned.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static AutomationControl query(IUnknown unknown) throws ComException {
        AutomationControlImpl instance = new AutomationControlImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        // Every instance, including clones, reports the shared static classId.
        return classId;
    }

    public AutomationControlCoClass() {
    }

    public AutomationControlCoClass(AutomationControlCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new AutomationControlCoClass(this);
    }
}
