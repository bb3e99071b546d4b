/*
 * Exposes four boolean properties of a COM dispatch object through BoolDispatch2, with each getter
 * and each setter making a single call to its own virtual-table slot. Getters fill a fresh
 * VariantBool through a Pointer and return it, while setters pass the caller's VariantBool as is
 * and return nothing. The two slots of a pair aren't adjacent (display uses 0x7 and 0xe, link uses
 * 0xd and 0x8), so any edit must keep each method on its own index.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BoolDispatch2;

public final class ComFlagsDispatch extends IDispatchImpl implements BoolDispatch2 {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` resolves to the protected IUnknownImpl constructor, the more specific overload,
        // and the superclass builds the copy.
        return new ComFlagsDispatch(this);
    }
    
    /**
     * Created at class initialization and shared by all instances through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public VariantBool getDisplayFlag() throws ComException {
        // The COM side writes the flag into this VariantBool through the Pointer; each call
        // returns a new object.
        VariantBool flag0 = new VariantBool();
        invokeStandardVirtualMethod(0x7, (byte) 0x2, new Parameter[] {flag0 == null ? PTR_NULL : new Pointer(flag0) });
        return flag0;
    }
    
    @Override
    public void setDisplayFlag(VariantBool aBool0) throws ComException {
        // Passes the value itself rather than a pointer, so nothing is written back into aBool0.
        invokeStandardVirtualMethod(0xe, (byte) 0x2, new Parameter[] {aBool0 });
    }
    
    @Override
    public VariantBool getEditFlag() throws ComException {
        VariantBool flag0 = new VariantBool();
        // The edit flag's getter sits at slot 0x9 and its setter at 0xc.
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {flag0 == null ? PTR_NULL : new Pointer(flag0) });
        return flag0;
    }
    
    @Override
    public void setEditFlag(VariantBool aBool0) throws ComException {
        invokeStandardVirtualMethod(0xc, (byte) 0x2, new Parameter[] {aBool0 });
    }
    
    @Override
    public void setCheckFlag(VariantBool aBool0) throws ComException {
        // The check flag's setter comes before its getter isCheckFlag in slot order, 0xa then 0xb.
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {aBool0 });
    }
    
    @Override
    public VariantBool isCheckFlag() throws ComException {
        VariantBool flag0 = new VariantBool();
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {flag0 == null ? PTR_NULL : new Pointer(flag0) });
        return flag0;
    }
    
    @Override
    public VariantBool getLinkFlag() throws ComException {
        VariantBool flag0 = new VariantBool();
        // The link flag's getter is at slot 0xd and its setter at 0x8, the lowest setter slot in
        // the class.
        invokeStandardVirtualMethod(0xd, (byte) 0x2, new Parameter[] {flag0 == null ? PTR_NULL : new Pointer(flag0) });
        return flag0;
    }
    
    @Override
    public void setLinkFlag(VariantBool aBool0) throws ComException {
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {aBool0 });
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComFlagsDispatch() {
    }
    
    public ComFlagsDispatch(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComFlagsDispatch(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComFlagsDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComFlagsDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    /**
     * Returns the shared static IID.
     */
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
