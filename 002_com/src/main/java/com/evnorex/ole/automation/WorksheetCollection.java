/*
 * Binds a constant CLSID to a DocumentProxy typed as IDocumentProperties. fromUnknown queries an
 * existing COM object for the proxy's interface and returns the filled proxy. createRunning
 * creates an object for the CLSID in the supplied class context and runs it with oleRun before
 * returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentProxy;

public final class WorksheetCollection extends CoClass {
    /**
     * Created once at class load; createRunning and getCLSID share it.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public WorksheetCollection() {
    }
    
    public static IDocumentProperties fromUnknown(IUnknown comObject) throws ComException {
    	DocumentProxy proxy = new DocumentProxy();
        // Fills the empty proxy from comObject by the proxy's interface identifier; a failed query
        // throws ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static IDocumentProperties createRunning(ClsCtx context) throws ComException {
    	DocumentProxy proxy = new DocumentProxy(clsid, context);
     
        // Brings the new object into the running state so the caller receives a live instance.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public WorksheetCollection(WorksheetCollection other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new WorksheetCollection(this);
    }
}
