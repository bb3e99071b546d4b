/*
 * CoClass binding for one class id. It hands out PaneDispatch references backed by a
 * WorksheetDispatch wrapper, either by starting a new object with a ClsCtx or by querying an
 * existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.WorksheetDispatch;

public final class OptionsApplication extends CoClass {

    /**
     * Built once at class initialization and returned by getCLSID, so each instance reports the
     * same id.
     */
    public final static CLSID CLASS_ID = CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public OptionsApplication() {        
    }
    
    public OptionsApplication(final OptionsApplication coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new OptionsApplication(this);
    }    

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the wrapper from CLASS_ID and clsCtx, runs it through OleFunctions.oleRun, and
     * returns it typed as PaneDispatch.
     */
    public static PaneDispatch createRunning(final ClsCtx clsCtx) throws ComException {
        
        final WorksheetDispatch paneDispatchImpl = new WorksheetDispatch(CLASS_ID, clsCtx);
        OleFunctions.oleRun(paneDispatchImpl);                                     
        
        return paneDispatchImpl;
    } 
    
    /**
     * Starts from an empty WorksheetDispatch and lets pUnk fill it through queryInterface, keyed
     * by the wrapper's own IID.
     */
    public static PaneDispatch fromUnknown(final IUnknown pUnk) throws ComException {
        
        final WorksheetDispatch paneDispatchImpl = new WorksheetDispatch();
        pUnk.queryInterface(paneDispatchImpl.getIID(),paneDispatchImpl);
        
        return paneDispatchImpl;
    }    
}
