/*
 * Reads and writes an indexed value through a dispatch interface. getIndex and setIndex use slots
 * 7 and 8 with Int32, and getValue and setValue use slots 9 and 10 with Variant. Getters pass a
 * Pointer to a fresh holder that the native call fills, and setters pass their argument straight
 * through. Constructors only forward to IDispatchImpl.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class PropertyProxy extends IDispatchImpl implements com.evnorex.ole.automation.Member {

    public PropertyProxy(IUnknown source) throws ComException {
        super(source);
    }

    protected PropertyProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    public PropertyProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public PropertyProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    @Override
    public Object clone() {
        return new PropertyProxy(this);
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 count = new Int32();
        // Returns a new Int32 on each call, so a later setIndex does not change a value already
        // read.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{count == null?PTR_NULL:new Pointer(count)});
        return count;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant vValue = new Variant();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{vValue == null?PTR_NULL:new Pointer(vValue)});
        return vValue;
    }

    @Override
    public void setValue(Variant vValue) throws ComException {
        // The Variant goes in by value with no null check, unlike the BStr setters that swap null
        // for PTR_NULL.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{vValue});
    }

    @Override
    public void setIndex(Int32 index) throws ComException {
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{index});
    }

    public PropertyProxy() {
    }

    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Created once during class initialization and returned by getIID for every instance.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
