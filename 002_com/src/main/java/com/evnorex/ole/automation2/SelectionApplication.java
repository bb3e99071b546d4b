/*
 * CoClass binding for one class id. It hands out Selection2 references backed by a
 * ComDispatchCounter wrapper, either by starting a new object with a ClsCtx or by querying an
 * existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class SelectionApplication extends CoClass {

    /**
     * Built once at class initialization and returned by getCLSID, so each instance reports the
     * same id.
     */
    public final static CLSID CLASS_ID = CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public SelectionApplication() {        
    }
    
    public SelectionApplication(final SelectionApplication coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new SelectionApplication(this);
    }    

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the wrapper from CLASS_ID and the given ClsCtx, calls OleFunctions.oleRun on it, and
     * returns it typed as the Selection2 contract.
     */
    public static Selection2 createRunning(final ClsCtx nDumpChannels) throws ComException {
        
        final com.evnorex.automation.dispatch2.ComDispatchCounter comDispatchCounter = new com.evnorex.automation.dispatch2.ComDispatchCounter(CLASS_ID, nDumpChannels);
        OleFunctions.oleRun(comDispatchCounter);                                     
        
        return comDispatchCounter;
    } 
    
    /**
     * Starts from an empty ComDispatchCounter and lets pUnk fill it through queryInterface, keyed
     * by the wrapper's own IID.
     */
    public static Selection2 fromUnknown(final IUnknown pUnk) throws ComException {
        
        final com.evnorex.automation.dispatch2.ComDispatchCounter comDispatchCounter = new com.evnorex.automation.dispatch2.ComDispatchCounter();
        pUnk.queryInterface(comDispatchCounter.getIID(),comDispatchCounter);
        
        return comDispatchCounter;
    }    
}
