package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ApplicationCoClass extends CoClass
{
    public static final CLSID classId;
    
    public static Application createApplication(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.ContainerDispatchImpl result = new com.evnorex.automation.dispatch2.ContainerDispatchImpl(ApplicationCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public CLSID getCLSID() {
        return ApplicationCoClass.classId;
    }
    
    public ApplicationCoClass(final ApplicationCoClass coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new ApplicationCoClass(this);
    }
    
    public static Application wrapApplication(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.ContainerDispatchImpl result = new com.evnorex.automation.dispatch2.ContainerDispatchImpl();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public ApplicationCoClass() {
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
