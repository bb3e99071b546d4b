/*
 * Factory for Control objects backed by a DispatchProxy2. createControl starts and runs a new
 * instance from classId, while wrapControl queries an existing COM object for the proxy's
 * interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ControlCoClass extends CoClass
{
    public static final CLSID classId;
    
    /**
     * Creates the proxy from classId and the supplied context, then runs it with oleRun before
     * handing it out; errors surface as ComException.
     */
    public static Control createControl(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.DispatchProxy2 result = new com.evnorex.automation.dispatch2.DispatchProxy2(ControlCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public ControlCoClass(final ControlCoClass coClass) {
        super(coClass);
    }
    
    public ControlCoClass() {
    }
    
    public CLSID getCLSID() {
        return ControlCoClass.classId;
    }
    
    /**
     * Uses a fresh, unbound proxy only for its IID and as the target of queryInterface. An
     * unsupported interface makes the call throw ComException.
     */
    public static Control wrapControl(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.DispatchProxy2 result = new com.evnorex.automation.dispatch2.DispatchProxy2();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    @Override
    public Object clone() {
        return new ControlCoClass(this);
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
