/*
 * Ties one COM class identifier to WorkbookInterface. The static createRunning builds a new object
 * of the class and starts it; attach instead wraps an object the caller already holds. Both paths
 * create a WorkbookInterfaceImpl and return it typed as WorkbookInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.WorkbookInterfaceImpl;

public final class WorkbookCoClass4 extends CoClass {
    /**
     * Created once at class load by CLSID.create from the string that
     * StringDecryptor.decryptXorString returns; getCLSID and createRunning read it.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public WorkbookCoClass4() {
    }

    public WorkbookCoClass4(WorkbookCoClass4 obj) {
        super(obj);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    @Override
    public Object clone() {
        return new WorkbookCoClass4(this);
    }

    public static WorkbookInterface createRunning(ClsCtx clsCtx) throws ComException {
        WorkbookInterfaceImpl rtn = new WorkbookInterfaceImpl(WorkbookCoClass4.clsid, clsCtx);
        // Runs after construction so the returned object is already in its running state; a
        // ComException from either step reaches the caller.
        OleFunctions.oleRun(rtn);
        return rtn;
    }

    public static WorkbookInterface attach(IUnknown unknown) throws ComException {
        WorkbookInterfaceImpl rtn = new WorkbookInterfaceImpl();
        // queryInterface asks unknown for the empty wrapper's IID and writes the result into rtn;
        // no new object is made.
        unknown.queryInterface(rtn.getIID(), rtn);
        return rtn;
    }

}
