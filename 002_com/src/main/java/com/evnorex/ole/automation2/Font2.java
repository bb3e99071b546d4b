package com.evnorex.ole.automation2;

import com.evnorex.ole.wrappers.Alignment3;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.RangeDispatch2;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.impl.IStyleDispatch;
import com.evnorex.ole.wrappers.impl.RangeDispatch2Impl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Font2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Font2 extends IDispatchImpl implements com.evnorex.ole.wrappers.Font2 {

    public Font2() {
    }

    public Font2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Font2(IUnknown that) throws ComException {
        super(that);
    }

    public Font2(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Font2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public RangeDispatch2 CheckGrammar(BStr grammarText, Alignment3 subOriginReference) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{grammarText, subOriginReference, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 Get_Effects() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull Get_Underline() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch Get__Default() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void Set_Bold(Variant lpVariantParam) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{lpVariantParam});
    }

    @Override
    public RangeDispatch2 Get_Item(Variant index) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void Set_Italic(Variant lpVariantParam) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{lpVariantParam});
    }

    @Override
    public VariantBool IsBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum Get_Name() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 Get_Size() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void Set_Size(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public Object clone() {
        return new Font2(this);
    }
}
