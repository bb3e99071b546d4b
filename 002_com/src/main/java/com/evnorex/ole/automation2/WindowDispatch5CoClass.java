/*
 * Factory for WindowDispatch5 objects backed by a WebBrowserDispatch proxy. createWindowDispatch5
 * starts a new instance from classId and runs it, while wrapWindowDispatch5 binds an existing COM
 * object through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WindowDispatch5CoClass extends CoClass
{
    public static final CLSID classId;
    
    /**
     * Builds the proxy from the shared classId and the given context, then calls oleRun before
     * returning it. Creation or run failures surface as ComException.
     */
    public static WindowDispatch5 createWindowDispatch5(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.WebBrowserDispatch result = new com.evnorex.automation.dispatch2.WebBrowserDispatch(WindowDispatch5CoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public CLSID getCLSID() {
        return WindowDispatch5CoClass.classId;
    }
    
    public WindowDispatch5CoClass() {
    }
    
    @Override
    public Object clone() {
        return new WindowDispatch5CoClass(this);
    }
    
    /**
     * The fresh proxy is used only for its IID and as the target of the query; an unsupported
     * interface throws ComException.
     */
    public static WindowDispatch5 wrapWindowDispatch5(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.WebBrowserDispatch result = new com.evnorex.automation.dispatch2.WebBrowserDispatch();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public WindowDispatch5CoClass(final WindowDispatch5CoClass coClass) {
        super(coClass);
    }
    
    static {
        // Evaluated once at class load, so every create call and getCLSID use the same CLSID.
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
