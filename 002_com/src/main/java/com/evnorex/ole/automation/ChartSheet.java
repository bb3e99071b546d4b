/*
 * Binds one fixed CLSID to an ItemCollection3 proxy, which it exposes through its IParagraphs
 * view. fromUnknown gets the proxy's interface from an existing COM object by calling
 * queryInterface. createRunning creates a new object for the CLSID in the given class context and
 * calls oleRun on it before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ItemCollection3;

public final class ChartSheet extends CoClass {
    /**
     * Built once at class load and shared by createRunning and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public ChartSheet() {
    }
    
    public static IParagraphs fromUnknown(IUnknown comObject) throws ComException {
        ItemCollection3 proxy = new ItemCollection3();
     
        // Fills the empty proxy with the interface named by its IID; a failure surfaces as
        // ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static IParagraphs createRunning(ClsCtx context) throws ComException {
     
        ItemCollection3 proxy = new ItemCollection3(clsid, context);
     
        // Puts the new object into the OLE running state before the caller receives it.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public ChartSheet(ChartSheet other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new ChartSheet(this);
    }
}
