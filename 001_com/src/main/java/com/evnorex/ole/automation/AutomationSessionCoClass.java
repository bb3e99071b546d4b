/*
 * Creates or obtains AutomationSession objects for the COM class in classId. Unlike the other
 * coclasses here, it builds the AutomationSession class itself rather than a separate impl, but
 * follows the same steps: construct with classId and ClsCtx and then run, or construct empty and
 * fill through QueryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.AutomationSession;

public final class AutomationSessionCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static AutomationSession create(ClsCtx clsCtx) throws ComException {
        AutomationSession instance = new AutomationSession(classId, clsCtx);
        // OleRun brings the session into the running state before it is handed out.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static AutomationSession query(IUnknown unknown) throws ComException {
        AutomationSession instance = new AutomationSession();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public AutomationSessionCoClass() {
    }

    public AutomationSessionCoClass(AutomationSessionCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new AutomationSessionCoClass(this);
    }
}
