/*
 * Links a constant CLSID to a WebBrowser proxy returned as IWordDocumentExtDispatch. fromUnknown
 * obtains that interface from an existing COM object via queryInterface. createRunning constructs
 * a new object for the CLSID in the requested class context and runs it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.WebBrowser;

public final class ShapeSet extends CoClass {
    /**
     * Evaluated once at class load; used to create objects and returned by getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public ShapeSet() {
    }
    
    public static IWordDocumentExtDispatch fromUnknown(IUnknown comObject) throws ComException {
        WebBrowser proxy = new WebBrowser();
     
        // Populates the empty proxy with comObject's interface for the proxy's IID; a failure
        // throws ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static IWordDocumentExtDispatch createRunning(ClsCtx context) throws ComException {
    	WebBrowser proxy = new WebBrowser(clsid, context);
     
        // Switches the new object to the running state before it is handed back.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public ShapeSet(ShapeSet other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new ShapeSet(this);
    }
}
