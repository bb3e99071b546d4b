/*
 * Adds a FlagKind property, read and written through virtual-table slots 0xa and 0xb, on top of
 * the DispatchFlag base, and presents the result under three interfaces. The getter fills a fresh
 * FlagKind through a Pointer and returns it, while the setter passes the caller's value directly.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FlagKind;
import com.evnorex.client.windows.ole.automation.FlagKindDispatch;

public final class ComRangeHandle extends DispatchFlag implements FlagKindDispatch, com.evnorex.ole.automation.IRangeHandle, com.evnorex.ole.automation.Comments {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` picks the protected IUnknownImpl constructor as the more specific overload, so
        // the superclass builds the copy.
        return new ComRangeHandle(this);
    }
    
    /**
     * Created at class initialization and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public FlagKind getFlagKind() throws com.jniwrapper.win32.com.ComException {
        // Allocated here, then written by the COM call through the Pointer; each call returns a
        // new FlagKind.
        FlagKind flagKind0 = new FlagKind();
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {flagKind0 == null ? PTR_NULL : new Pointer(flagKind0) });
        return flagKind0;
    }
    
    @Override
    public void setFlagKind(FlagKind flagKind0) throws com.jniwrapper.win32.com.ComException {
        // Passes flagKind0 by value, so the COM side never writes back into it.
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {flagKind0 });
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComRangeHandle() {
    }
    
    public ComRangeHandle(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComRangeHandle(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComRangeHandle(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComRangeHandle(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
