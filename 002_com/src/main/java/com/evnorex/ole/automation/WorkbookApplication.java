package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WorkbookApplication extends CoClass {
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public WorkbookApplication() {
    }
    
    public static CommandTarget fromUnknown(IUnknown comObject) throws ComException {
    	com.evnorex.automation.dispatch.ObjectDispatchProxy proxy = new com.evnorex.automation.dispatch.ObjectDispatchProxy();
        comObject.queryInterface(proxy.getIID(), proxy);
        return proxy;
    }
    
    public static CommandTarget createRunning(ClsCtx context) throws ComException {
    	com.evnorex.automation.dispatch.ObjectDispatchProxy proxy = new com.evnorex.automation.dispatch.ObjectDispatchProxy(clsid, context);
     
        OleFunctions.oleRun(proxy);
        return proxy;
    }
    
    public WorkbookApplication(WorkbookApplication other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new WorkbookApplication(this);
    }
}
