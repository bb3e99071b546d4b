/*
 * Adds a Variant data property on top of the BoolDispatch base, read through slot 0xa and written
 * through slot 0xb, and offers it under VariantHolder and IComVariantHolder. The getter fills a
 * fresh Variant through a Pointer and returns it, while the setter passes the caller's Variant
 * directly.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.client.windows.ole.automation.VariantHolder;

public final class ComVariantHolder extends BoolDispatch implements VariantHolder, com.evnorex.ole.automation.IComVariantHolder {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` resolves to the protected IUnknownImpl constructor, the more specific overload,
        // so the superclass builds the copy.
        return new ComVariantHolder(this);
    }
    
    /**
     * Created once at class initialization and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public Variant getData() throws ComException {
        // Allocated empty; the COM call writes the stored data into it through the Pointer, and
        // each call returns a new Variant.
        Variant data0 = new Variant();
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {data0 == null ? PTR_NULL : new Pointer(data0) });
        return data0;
    }
    
    @Override
    public void setData(Variant data0) throws ComException {
        // Passes data0 by value, so nothing is written back into the caller's Variant.
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {data0 });
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComVariantHolder() {
    }
    
    public ComVariantHolder(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComVariantHolder(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComVariantHolder(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComVariantHolder(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
