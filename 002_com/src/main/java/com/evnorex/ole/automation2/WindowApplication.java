/*
 * CoClass binding for one class id. It hands out TableDispatch references backed by a
 * ShellDispatch2 wrapper, either by starting a new object with a ClsCtx or by querying an existing
 * IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WindowApplication extends CoClass {

    /**
     * Built once at class initialization and returned by getCLSID, so each instance reports the
     * same id.
     */
    public final static CLSID CLASS_ID = CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public WindowApplication() {        
    }
    
    public WindowApplication(final WindowApplication coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new WindowApplication(this);
    }    

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the wrapper from CLASS_ID and clsCtx, runs it through OleFunctions.oleRun, and
     * returns it typed as TableDispatch.
     */
    public static TableDispatch createRunning(final ClsCtx clsCtx) throws ComException {
        
        final com.evnorex.automation.dispatch2.ShellDispatch2 shellDispatch2 = new com.evnorex.automation.dispatch2.ShellDispatch2(CLASS_ID, clsCtx);
        OleFunctions.oleRun(shellDispatch2);                                     
        
        return shellDispatch2;
    } 
    
    /**
     * Starts from an empty ShellDispatch2 and lets pUnk fill it through queryInterface, keyed by
     * the wrapper's own IID.
     */
    public static TableDispatch fromUnknown(final IUnknown pUnk) throws ComException {
        
        final com.evnorex.automation.dispatch2.ShellDispatch2 shellDispatch2 = new com.evnorex.automation.dispatch2.ShellDispatch2();
        pUnk.queryInterface(shellDispatch2.getIID(),shellDispatch2);
        
        return shellDispatch2;
    }    
}
