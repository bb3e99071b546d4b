/*
 * CoClass binding for one class id. It hands out Table references backed by a PropertyDispatch
 * wrapper, either by starting a new object with a given ClsCtx or by querying an existing
 * IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.PropertyDispatch;

public final class DocumentApplication extends CoClass {

    /**
     * Created once at class initialization and returned by getCLSID, so each instance reports the
     * same id.
     */
    public final static CLSID CLASS_ID = CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public DocumentApplication() {        
    }
    
    public DocumentApplication(final DocumentApplication coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new DocumentApplication(this);
    }    

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the wrapper from CLASS_ID and the given ClsCtx, then calls OleFunctions.oleRun on it
     * before returning it typed as Table.
     */
    public static Table createRunning(final ClsCtx nDumpChannels) throws ComException {
        
        final PropertyDispatch tableImpl = new PropertyDispatch(CLASS_ID, nDumpChannels);
        OleFunctions.oleRun(tableImpl);                                     
        
        return tableImpl;
    } 
    
    /**
     * Starts from an empty wrapper and lets pUnk fill it through queryInterface, keyed by the
     * wrapper's own IID.
     */
    public static Table fromUnknown(final IUnknown pUnk) throws ComException {
        
        final PropertyDispatch tableImpl = new PropertyDispatch();
        pUnk.queryInterface(tableImpl.getIID(),tableImpl);
        
        return tableImpl;
    }    
}
