/*
 * Binds Java calls to a COM dispatch interface that exposes an owning application, a class value,
 * a session, a parent object, an enabled flag and an action type. A wrapper is first tied to a COM
 * object by one of its constructors. Each getter then allocates a holder, passes a pointer to it
 * to a fixed slot that the native method fills, and returns that holder. The single setter passes
 * its value straight to the slot after its getter's. getIID reports the interface identifier,
 * which is parsed once when the class loads.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ApplicationInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

// COM wrapper; each accessor calls the interface's vtable slot directly.
public class ApplicationDispatch extends IDispatchImpl implements ApplicationInterface, com.evnorex.personal.outlook.api.SimpleRuleAction {
    /**
     * Identifier kept as text; the static block parses it into interfaceId, and the slot calls
     * below never read it.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630CF-0000-0000-C000-000000000046}";
    private static final com.jniwrapper.win32.com.types.IID interfaceId;
    
    static {
        // Runs once at class load, so every instance and every getIID call share this one IID
        // object.
        interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);
    }
    
    /**
     * Supplies no COM object, unlike the other constructors.
     */
    public ApplicationDispatch() {
    }
    
    protected ApplicationDispatch(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    /**
     * Wraps a COM object obtained elsewhere instead of creating a new one.
     */
    public ApplicationDispatch(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    /**
     * Creates a new COM object of the given class in the given context; a failure surfaces as the
     * declared ComException.
     */
    public ApplicationDispatch(CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }
    
    /**
     * Same as the previous constructor, with an outer object for COM aggregation.
     */
    public ApplicationDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }
    
    public Application getApplication() throws com.jniwrapper.win32.com.ComException {
        ApplicationObject _retval = new ApplicationObject();
        
        // Slot 7 is the first after the seven inherited IUnknown and IDispatch methods; the native
        // member writes its result through the pointer into _retval.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public ClassProperty getParameterClass() throws com.jniwrapper.win32.com.ComException {
        ClassProperty _retval = new ClassProperty();
        
        // Filled the same way from slot 8; each hard-coded slot number must match the member's
        // position in the native interface.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public Session getSession() throws com.jniwrapper.win32.com.ComException {
        SessionObject _retval = new SessionObject();
        
        // Slot 9 fills a SessionObject, which is returned through the Session interface.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public IDispatch getParent() throws com.jniwrapper.win32.com.ComException {
        // The parent comes back as a plain IDispatchImpl, not a typed wrapper, so callers get only
        // generic dispatch access to it.
        com.jniwrapper.win32.automation.impl.IDispatchImpl _retval = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public VariantBool getEnabled() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setEnabled(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        // Writes slot 12, the one after getEnabled's 11, and passes the VariantBool itself rather
        // than a pointer to it.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{_retval});
    }
    
    
    public ActionType getActionType() throws com.jniwrapper.win32.com.ComException {
        ActionType _retval = new ActionType();
        
        // Slot 13 is the highest slot this class calls.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public com.jniwrapper.win32.com.types.IID getIID() {
        // Returns the shared IID built in the static block.
        return interfaceId;
    }
    
    public Object clone() {
        // Hands this wrapper to a constructor that passes it to the superclass, so the copy refers
        // to the same COM object instead of creating another.
        return new ApplicationDispatch(this);
    }

}
