/*
 * Entry point for one COM class: classId holds its CLSID, create starts a new instance from it,
 * and query adapts an existing IUnknown to the AutomationComponent interface; both hand back an
 * AutomationComponentImpl typed as the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.AutomationComponentImpl;

public final class AutomationComponentCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static AutomationComponent query(IUnknown unknown) throws ComException {
        AutomationComponentImpl instance = new AutomationComponentImpl();
        // The empty wrapper is filled only by this QueryInterface on its own IID, so the result is
        // an interface on the object behind unknown.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static AutomationComponent create(ClsCtx clsCtx) throws ComException {
        AutomationComponentImpl instance = new AutomationComponentImpl(classId, clsCtx);
        // OleRun puts the new object in the running state before callers use it.
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public AutomationComponentCoClass() {
    }

    public AutomationComponentCoClass(AutomationComponentCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new AutomationComponentCoClass(this);
    }
}
