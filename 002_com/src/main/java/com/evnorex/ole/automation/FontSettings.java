/*
 * Maps a constant CLSID to a ShellFolder2 proxy returned as IFontStyle. fromUnknown queries an
 * existing COM object for the proxy's interface. createRunning instead constructs a new object for
 * the CLSID in the given context and runs it with oleRun. Both paths return the same proxy they
 * filled.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ShellFolder2;

public final class FontSettings extends CoClass {
    /**
     * Created once at class load; createRunning and getCLSID both read it.
     */
    public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    
    public FontSettings() {
    }
	
	public static IFontStyle fromUnknown(IUnknown comObject) throws ComException {
	    ShellFolder2 proxy = new ShellFolder2();
	    // Binds the newly allocated proxy to comObject through its interface identifier; it throws
	    // ComException if the query fails.
	    comObject.queryInterface(proxy.getIID(), proxy);
	    return proxy;
	}
	
	public static IFontStyle createRunning(ClsCtx context) throws ComException {
	    ShellFolder2 proxy = new ShellFolder2(clsid, context);
	 
	    // Moves the created object into the running state before returning it.
	    OleFunctions.oleRun(proxy);
	    return proxy;
	}
    
    public FontSettings(FontSettings other) {
        super(other);
    }
    
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new FontSettings(this);
    }
}
