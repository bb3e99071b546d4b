/*
 * Couples a constant CLSID with an ItemDispatch2 proxy exposed as ItemHandle. fromUnknown wraps an
 * already existing COM object by querying it for the proxy's interface. createRunning makes a new
 * object in the chosen class context and starts it with oleRun before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ItemDispatch2;

public final class QueryTable extends CoClass {
    /**
     * Class identifier, built once when the class loads; read by createRunning and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public QueryTable() {
    }
    
    public static ItemHandle fromUnknown(IUnknown comObject) throws ComException {
        ItemDispatch2 proxy = new ItemDispatch2();
     
        // Fills the empty proxy from comObject by interface identifier; a failed query throws
        // ComException.
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static ItemHandle createRunning(ClsCtx context) throws ComException {
        ItemDispatch2 proxy = new ItemDispatch2(clsid, context);
     
        // Brings the created object into the running state so the returned proxy refers to a live
        // instance.
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public QueryTable(QueryTable other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new QueryTable(this);
    }
}
