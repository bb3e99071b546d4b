/*
 * Associates a fixed CLSID with a ComDispatchCollection proxy typed as PropertyDispatch.
 * fromUnknown asks an existing COM object for the proxy's interface and returns the populated
 * proxy. createRunning constructs an object for the CLSID in the supplied class context and runs
 * it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComDispatchCollection;

public final class PivotTable extends CoClass {
    /**
     * Evaluated once at class load; the same value feeds createRunning and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public PivotTable() {
    }
    
    public static PropertyDispatch fromUnknown(IUnknown comObject) throws ComException {
    	ComDispatchCollection proxy = new ComDispatchCollection();
        // queryInterface populates proxy from comObject; an unsupported interface is reported as
        // ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static PropertyDispatch createRunning(ClsCtx context) throws ComException {
    	ComDispatchCollection proxy = new ComDispatchCollection(clsid, context);
     
        // oleRun places the new object in the running state before it is returned.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public PivotTable(PivotTable other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new PivotTable(this);
    }
}
