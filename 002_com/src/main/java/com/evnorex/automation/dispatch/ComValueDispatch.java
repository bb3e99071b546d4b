/*
 * Exposes three read-write properties of a COM object, a RangeFlagEnum, an Int32 count and a
 * Variant value, through ExcelSheetCom on top of BaseObjectImpl. Each getter and setter pair takes
 * consecutive virtual-table slots from 0x8 to 0xd, getter first. Getters allocate the result, pass
 * a Pointer for the COM side to fill, and return it; setters pass the argument itself.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExcelSheetCom;
import com.evnorex.ole.automation.RangeFlagEnum;

public final class ComValueDispatch extends BaseObjectImpl implements ExcelSheetCom {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` resolves to the protected IUnknownImpl constructor, the more specific overload,
        // so the superclass builds the copy.
        return new ComValueDispatch(this);
    }
    
    /**
     * Created once at class initialization and shared by every instance through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public RangeFlagEnum getRange() throws ComException {
        // The COM call writes the enum value into this fresh object through the Pointer; a failing
        // call throws ComException instead.
        RangeFlagEnum ret0 = new RangeFlagEnum();
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {ret0 == null ? PTR_NULL : new Pointer(ret0) });
        return ret0;
    }
    
    @Override
    public void setRange(RangeFlagEnum range0) throws ComException {
        // The argument goes by value, so range0 is left unchanged by the call.
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {range0 });
    }
    
    @Override
    public Int32 getCount() throws ComException {
        // The count arrives in this Int32 through the Pointer, at slot 0xa, with its setter right
        // after at 0xb.
        Int32 ret0 = new Int32();
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {ret0 == null ? PTR_NULL : new Pointer(ret0) });
        return ret0;
    }
    
    @Override
    public void setCount(Int32 cont0) throws ComException {
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {cont0 });
    }
    
    @Override
    public Variant getValue() throws ComException {
        // Allocated empty and filled by the COM call, so the Variant holds whatever type the COM
        // side stores.
        Variant ret0 = new Variant();
        invokeStandardVirtualMethod(0xc, (byte) 0x2, new Parameter[] {ret0 == null ? PTR_NULL : new Pointer(ret0) });
        return ret0;
    }
    
    @Override
    public void setValue(Variant value0) throws ComException {
        invokeStandardVirtualMethod(0xd, (byte) 0x2, new Parameter[] {value0 });
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComValueDispatch() {
    }
    
    public ComValueDispatch(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComValueDispatch(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComValueDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComValueDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
