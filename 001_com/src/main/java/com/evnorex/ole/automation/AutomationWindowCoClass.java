/*
 * Binds the AutomationWindow interface to the CLSID in classId. query wraps an interface taken
 * from an existing IUnknown, create starts a new instance in the requested context, and both
 * return an AutomationWindowImpl.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.AutomationWindowImpl;

public final class AutomationWindowCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static AutomationWindow query(IUnknown unknown) throws ComException {
        AutomationWindowImpl instance = new AutomationWindowImpl();
        // Only this call connects the empty wrapper to the object behind unknown.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static AutomationWindow create(ClsCtx clsCtx) throws ComException {
        AutomationWindowImpl instance = new AutomationWindowImpl(classId, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public AutomationWindowCoClass() {
    }

    public AutomationWindowCoClass(AutomationWindowCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        // clone goes through the copy constructor, which hands the source to CoClass.
        return new AutomationWindowCoClass(this);
    }
}
