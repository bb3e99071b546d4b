/*
 * Wraps a COM interface whose members are mostly string properties, plus a few sub-object getters,
 * an index, visibility, a value and two argument-free commands. Each member maps to one virtual
 * table slot from 16 through 68, and every slot in that range is used by exactly one method.
 * Getters build an empty BStr, Int32 or wrapper holder and pass a Pointer for the callee to fill.
 * Setters pass their value directly, except strings, which go in Const, or as a null pointer when
 * null.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemProperties;
import com.evnorex.ole.automation.IRange2;
import com.evnorex.ole.automation.RangeDispatch;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

/**
 * Declared final, so clone and getWindow, which construct DocumentDispatch2 directly, always
 * produce exactly this type.
 */
public final class DocumentDispatch2 extends DispatchCollection implements Window2 {

    public static final String progId = StringDecryptor.decrypt("");

    @Override
    public BStr getText03() throws ComException {
        BStr result = new BStr();
        // Slot 16 is the lowest used here. The numeric suffixes in the names do not follow slot
        // order, so read the slot from each body rather than inferring it: getText03 uses 16,
        // getText04 uses 19, and setText05 uses 57.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void flush() throws ComException {
        // Takes no arguments and writes nothing back, so the Parameter array is empty. reset, at
        // slot 26, is the only other call of this shape.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getText17() throws ComException {
        BStr result = new BStr();
        // No getText and setText method here share a suffix, so names do not pair readers with
        // writers. For example, getText17 reads slot 42 while setText16 writes slot 39.
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText37() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ItemProperties getItemProperties() throws ComException {
        ComDocumentImpl result = new ComDocumentImpl();
        // The holder is a ComDocumentImpl, but the declared return type is ItemProperties, so
        // callers see only that interface's members.
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText33() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public DocumentDispatch2(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public void setText39(BStr bStr) throws ComException {
        // A null BStr is sent as a null pointer. Otherwise Const wraps it so it is passed as an
        // input value, and nothing is returned through it.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getText27() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(Variant variant) throws ComException {
        // The Variant is passed as given with no out-pointer, since slot 27 only receives a value.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public BStr getText18() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText28() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText21() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText02(BStr bStr) throws ComException {
        // Setters sit on scattered slots, from 17 for setText01 up to 65 for setText32,
        // interleaved with getters rather than grouped.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText20(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText08(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public IRange2 getRange03() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        // getRange01, 03, 04, 05 and 06 all fill a CollectionDispatch3, from slots 34, 21, 31, 33
        // and 32. Any of them can be replaced without touching the others, because each holder is
        // created per call.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getRange02() throws ComException {
        // Unlike the other range getters, this one fills an Appointment from slot 36 and returns
        // it as RangeDispatch rather than IRange2.
        Appointment result = new Appointment();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Like the public IUnknown constructor, this only hands an existing interface to the
     * superclass. clone reaches the native object through one of these two constructors.
     */
    protected DocumentDispatch2(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /**
     * Built once when the class loads, so getIID returns the same IID for every instance.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public BStr getText15() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText35() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText34() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText23(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText29(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void reset() throws ComException {
        // Sent with an empty argument array, so the call carries no data in either direction.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[0]);
    }

    @Override
    public IRange2 getRange06() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTextAt(Date date, Int32 int32, Variant variant) throws ComException {
        BStr result = new BStr();
        // Three inputs in order (the Date, then the Int32, then the Variant), followed by the
        // out-pointer for the BStr result. Slot 28 is the only call here with more than one input.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{date, int32, variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText38(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public IRange2 getRange01() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText12(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        // The Int32 starts as an empty holder. Its value is whatever slot 18 writes into it.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText31() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // Builds a new DocumentDispatch2 from this instance, so the copy addresses the same
        // interface as the original.
        return new DocumentDispatch2(this);
    }

    @Override
    public BStr getText04() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText13() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText16(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText01(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText36(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public Window2 getWindow() throws ComException {
        // Slot 20 fills a new DocumentDispatch2 made with the no-argument constructor, so the
        // returned Window2 is another wrapper of this same class.
        DocumentDispatch2 result = new DocumentDispatch2();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText40(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public DocumentDispatch2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public void setText07(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getText24() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText26() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setText32(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText22(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setText19(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getText30() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * getWindow creates one of these as an empty holder for slot 20 to fill.
     */
    public DocumentDispatch2() {
    }

    @Override
    public void setText05(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    /**
     * Forwards a class id, an IUnknownImpl and an execution context to the superclass unchanged.
     */
    public DocumentDispatch2(CLSID clsid, IUnknownImpl unknown, ClsCtx ctx) throws ComException {
        super(clsid, unknown, ctx);
    }

    @Override
    public BStr getText06() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IRange2 getRange05() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText09() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText25() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText14() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText10() throws ComException {
        BStr result = new BStr();
        // Like every BStr getter here, a new holder is allocated on each call, so successive calls
        // return separate objects.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IRange2 getRange04() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant variant) throws ComException {
        // Slot 68 is the highest used here. The Variant is passed as given with no out-pointer.
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{variant});
    }
}
