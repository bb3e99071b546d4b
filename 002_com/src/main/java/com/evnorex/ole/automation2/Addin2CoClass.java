/*
 * Factory for Addin2 objects. createAddin2 starts a new COM instance from classId and puts it into
 * running state, while wrapAddin2 asks an existing COM object for the proxy's interface. Both
 * return a WindowProxy typed as Addin2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class Addin2CoClass extends CoClass
{
    public static final CLSID classId;
    
    /**
     * Builds the proxy from classId and the caller's context, then calls oleRun before returning,
     * so the object is running by the time the caller gets it. A failure in either step surfaces
     * as ComException.
     */
    public static Addin2 createAddin2(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.WindowProxy result = new com.evnorex.automation.dispatch2.WindowProxy(Addin2CoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public Addin2CoClass(final Addin2CoClass coClass) {
        super(coClass);
    }
    
    public Addin2CoClass() {
    }
    
    @Override
    public Object clone() {
        return new Addin2CoClass(this);
    }
    
    public static Addin2 wrapAddin2(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.WindowProxy result = new com.evnorex.automation.dispatch2.WindowProxy();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public CLSID getCLSID() {
        return Addin2CoClass.classId;
    }
    
    static {
        // Runs once when the class loads, so every factory call and getCLSID share this one CLSID
        // instance.
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
