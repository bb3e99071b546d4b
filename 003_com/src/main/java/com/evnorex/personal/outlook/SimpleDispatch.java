/*
 * Ties an existing or newly created COM object to one dispatch interface and adds no methods of
 * its own. Calls on it go only through the inherited IDispatch members. getIID reports the
 * identifier parsed at class load, and clone rewraps the same COM object.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.personal.outlook.api.SimpleInterface;

// COM wrapper exposing only the IDispatch members of its interface.
public class SimpleDispatch extends IDispatchImpl implements SimpleInterface {
    public static final String INTERFACE_IDENTIFIER = "{0006304E-0000-0000-C000-000000000046}";
    private static final com.jniwrapper.win32.com.types.IID interfaceId;
    
    static {
        // Parsed once at class load; every instance returns this same IID object from getIID.
        interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);
    }
    
    public SimpleDispatch() {
    }
    
    protected SimpleDispatch(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    public SimpleDispatch(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    /**
     * Creates a new COM object of the given class and context rather than wrapping one passed in.
     */
    public SimpleDispatch(CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }
    
    public SimpleDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }
    
    public com.jniwrapper.win32.com.types.IID getIID() {
        return interfaceId;
    }
    
    public Object clone() {
        // The copy refers to the same COM object; no new object is created.
        return new SimpleDispatch(this);
    }

}
