/*
 * Ties a fixed CLSID to a DispatchText proxy typed as IComLinkedItem. fromUnknown obtains the
 * proxy's interface from an existing COM object. createRunning creates an object for the CLSID in
 * the given class context and runs it before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchText;

public final class RangeSet extends CoClass {
    /**
     * Created once at class load and shared by createRunning and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public RangeSet() {
    }
    
    public static IComLinkedItem fromUnknown(IUnknown comObject) throws ComException {
    	DispatchText proxy = new DispatchText();
        // queryInterface binds proxy to the interface that comObject exposes under the proxy's
        // IID; errors surface as ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static IComLinkedItem createRunning(ClsCtx context) throws ComException {
        DispatchText proxy = new DispatchText(clsid, context);
     
        // oleRun places the freshly created object into the running state before it is returned.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public RangeSet(RangeSet other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new RangeSet(this);
    }
}
