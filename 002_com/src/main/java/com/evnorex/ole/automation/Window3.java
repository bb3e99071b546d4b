package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComDocumentImpl;

/**
 * Associates a fixed CLSID with a ComDocumentImpl proxy exposed as ItemProperties. fromUnknown
 * adapts an existing COM object by querying it for the proxy's interface. createRunning makes a
 * new instance in the given class context and calls oleRun on it before returning it.
 */
public final class Window3 extends CoClass {
    /**
     * Built once at class load; read both by createRunning and by getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public Window3() {
    }
    
    public static ItemProperties fromUnknown(IUnknown comObject) throws ComException {
    	ComDocumentImpl proxy = new ComDocumentImpl();
        // queryInterface fills proxy with comObject's interface for the proxy's IID; a missing
        // interface raises ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static ItemProperties createRunning(ClsCtx context) throws ComException {
        ComDocumentImpl proxy = new ComDocumentImpl(clsid, context);
     
        // oleRun puts the newly created object in the running state before it is returned.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public Window3(Window3 other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new Window3(this);
    }
}
