/*
 * Exposes the DocumentDispatch10 interface over a COM object by calling its vtable entries by
 * index through jniwrapper's invokeStandardVirtualMethod, passing the byte 2 in every call.
 * Getters allocate a fresh holder (BStr, VariantBool, Date, Int32, an enum type or a wrapper
 * class), pass it behind a Pointer for the native side to fill, and return that holder. Setters
 * pass their argument as the call's input, wrapping a BStr in Const and turning a null BStr into
 * PTR_NULL. The only state is the interface pointer kept by the IDispatchImpl superclass and the
 * static interface identifier, and nothing in the class orders calls. The digits in a method name
 * rarely equal the slot it calls, so the index literal, not the name, ties a method to its native
 * entry.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.AssociatedObject;
import com.evnorex.ole.automation2.LinkedObject;
import com.evnorex.ole.automation2.RelatedObject;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.KindEnum;
import com.evnorex.ole.automation2.ModeEnum3;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Property;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.wrappers.impl.RangeObject;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewModeEnum;
import com.evnorex.ole.automation2.VisibilityEnumeration;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Calls the COM interface through its vtable; every member invokes one slot.
 */
public final class ComDispatchProxy2 extends IDispatchImpl implements DocumentDispatch10 {

    /**
     * Interface identifier built once, when the class loads, from the string StringDecryptor
     * returns; getIID hands this same instance to every caller.
     */
    private static final IID interfaceIid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    /**
     * Public constant string, also produced by StringDecryptor during class initialisation,
     * alongside interfaceIid.
     */
    public static final String identifier = StringDecryptor.decrypt("");

    /**
     * Creates a wrapper given no interface; the getters in this file create their output holders
     * the same way before a native call fills them.
     */
    public ComDispatchProxy2() {
        super();
    }

    /**
     * Wraps an existing IUnknown by handing it to the IDispatchImpl constructor, which declares
     * ComException.
     */
    public ComDispatchProxy2(IUnknown value) throws ComException {
        super(value);
    }

    /**
     * Builds the wrapper from a class identifier and an activation context instead of an existing
     * interface.
     */
    public ComDispatchProxy2(CLSID value, ClsCtx value2) throws ComException {
        super(value, value2);
    }

    /**
     * Takes another IUnknownImpl as its source; clone relies on this form to produce a second
     * wrapper from this one.
     */
    protected ComDispatchProxy2(IUnknownImpl value) throws ComException {
        super(value);
    }

    /**
     * Same as the CLSID and ClsCtx form, but also forwards an IUnknownImpl to the superclass.
     */
    public ComDispatchProxy2(CLSID value, IUnknownImpl value2, ClsCtx value3) throws ComException {
        super(value, value2, value3);
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor, passing this wrapper itself
     * as the source.
     */
    @Override
    public Object clone() {
        return new ComDispatchProxy2(this);
    }

    /**
     * Returns the static interfaceIid, so every instance reports the same identifier.
     */
    public IID getIID() {
        return interfaceIid;
    }

    /**
     * Reads slot 173; the fresh BStr travels behind a Pointer so the callee writes the string into
     * it, and that same holder object is returned.
     */
    @Override
    public BStr getText191() throws ComException {
        BStr data = new BStr();
        // data is created on the line above, so the conditional always yields new Pointer(data),
        // and each call returns its own BStr rather than a shared one.
        this.invokeStandardVirtualMethod(173, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 227, one past getText255 at 226; a null value is sent as PTR_NULL instead of a Const
     * wrapper.
     */
    @Override
    public void setText208(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(227, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 87, the entry after getText84 at 86; Const wraps the BStr as an input argument rather
     * than an output.
     */
    @Override
    public void setText47(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(87, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 265, which follows getText300 at 264; null becomes PTR_NULL.
     */
    @Override
    public void setText278(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(265, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 138; setText98 writes the next slot, 139, with the same BStr type.
     */
    @Override
    public BStr getText152() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(138, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Hands the VariantBool straight to slot 305 with no Const wrapper or null mapping, unlike the
     * BStr setters; slot 304 is read by getFlag186.
     */
    @Override
    public void setFlag99(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(305, (byte) 2, new Parameter[] { value });
    }

    /**
     * Sends the ComEnumG value directly to slot 279, right after getComEnumG274 at slot 278.
     */
    @Override
    public void setComEnumG51(ComEnumG value) throws ComException {
        this.invokeStandardVirtualMethod(279, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads a VariantBool from slot 283; the next slot, 284, is another VariantBool getter,
     * getFlag135.
     */
    @Override
    public VariantBool getFlag132() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(283, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 203, just after getText233 at 202; a null string goes out as PTR_NULL.
     */
    @Override
    public void setText180(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(203, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 102, following getText103 at 101.
     */
    @Override
    public void setText55(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(102, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 273, which lies between getShapeDispatch114 at 272 and getValueAt274 at 274.
     */
    @Override
    public BStr getText307() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(273, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 88; setText48 writes slot 89.
     */
    @Override
    public BStr getText86() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(88, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * The holder is the ShapeDispatch3 class from this package rather than the automation2 type
     * named in the return, so the pointer written by slot 272 ends up inside that concrete class.
     */
    @Override
    public com.evnorex.ole.automation2.ShapeDispatch3 getShapeDispatch114() throws ComException {
        ShapeDispatch3 data = new ShapeDispatch3();
        this.invokeStandardVirtualMethod(272, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a Date from slot 302; setDate225 writes slot 303 with the same type.
     */
    @Override
    public Date getDate282() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(302, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 237, after getText264 at 236.
     */
    @Override
    public void setText230(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(237, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 141, after getText153 at 140.
     */
    @Override
    public void setText100(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(141, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 247, after getText272 at 246.
     */
    @Override
    public void setText238(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(247, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads a VariantBool from slot 39; no setter here targets slot 40, which getItemKind232
     * reads.
     */
    @Override
    public VariantBool getFlag37() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * A fresh VisibilityEnumeration is the out holder for slot 134; setVisibilityEnumeration314
     * writes the same type at slot 135.
     */
    @Override
    public VisibilityEnumeration getVisibilityEnumeration11() throws ComException {
        VisibilityEnumeration data = new VisibilityEnumeration();
        this.invokeStandardVirtualMethod(134, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 241; the KindEnum is passed as is, and getKindEnum122 reads slot 240.
     */
    @Override
    public void setKindEnum145(KindEnum value) throws ComException {
        this.invokeStandardVirtualMethod(241, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 43; setText20 writes slot 44.
     */
    @Override
    public BStr getText34() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(43, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 112; slot 113 is another BStr getter, getText117.
     */
    @Override
    public BStr getText116() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(112, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 115; setText72 writes slot 116.
     */
    @Override
    public BStr getText118() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(115, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 193, after getText223 at 192.
     */
    @Override
    public void setText168(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(193, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 162; setText139 writes slot 163.
     */
    @Override
    public BStr getText183() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(162, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 220; setText204 writes slot 221.
     */
    @Override
    public BStr getText251() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(220, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 33; setText19 writes slot 34.
     */
    @Override
    public BStr getText26() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 182; setText160 writes slot 183.
     */
    @Override
    public BStr getText216() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(182, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a ViewKind from slot 27 into a new holder; setViewKind24 writes the same type at slot
     * 28.
     */
    @Override
    public ViewKind getViewKind92() throws ComException {
        ViewKind data = new ViewKind();
        this.invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 34, following getText26 at 33; null is passed as PTR_NULL.
     */
    @Override
    public void setText19(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(34, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 232; setText215 writes slot 233.
     */
    @Override
    public BStr getText259() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(232, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 156; setText126 writes slot 157.
     */
    @Override
    public BStr getText172() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(156, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 101; setText55 writes slot 102.
     */
    @Override
    public BStr getText103() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(101, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Passes the Variant directly as the single argument to slot 51, without the Const wrapper or
     * null mapping the BStr setters use.
     */
    @Override
    public void setValue234(Variant value) throws ComException {
        this.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 111, which sits between setText68 at 110 and getText116 at 112.
     */
    @Override
    public BStr getText115() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(111, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 219, after getText250 at 218.
     */
    @Override
    public void setText201(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(219, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 225, after getText253 at 224.
     */
    @Override
    public void setText206(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(225, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Calls slot 319 with an empty parameter array; with no holder and a void return, the caller
     * sees only normal completion or a ComException.
     */
    @Override
    public void perform306() throws ComException {
        this.invokeStandardVirtualMethod(319, (byte) 2, new Parameter[] { });
    }

    /**
     * Slot 151, after getText162 at 150.
     */
    @Override
    public void setText121(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(151, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Argument-free call to slot 53, one past the slot 52 shared by lookupObjects113 and
     * lookupObject73.
     */
    @Override
    public void perform64() throws ComException {
        this.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] { });
    }

    /**
     * Reads slot 84; setText46 writes slot 85.
     */
    @Override
    public BStr getText77() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(84, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 7 is the first entry after the seven IUnknown and IDispatch methods at slots 0 to 6;
     * the result is held in this package's ApplicationDispatch2 and returned as the Application
     * type.
     */
    @Override
    public com.evnorex.ole.automation2.Application getObjectAt7() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2 data = new com.evnorex.automation.dispatch2.ApplicationDispatch2();
        this.invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 118; slot 119 is getText127, and setText78 follows at 120.
     */
    @Override
    public BStr getText123() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(118, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 38, between getCount30 at 37 and getFlag37 at 39.
     */
    @Override
    public BStr getText32() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 128, after getText142 at 127.
     */
    @Override
    public void setText81(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(128, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads a VariantBool from slot 168; setFlag74 writes slot 169.
     */
    @Override
    public VariantBool getFlag94() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(168, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 122, after getText128 at 121.
     */
    @Override
    public void setText79(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(122, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 228; setText209 writes slot 229.
     */
    @Override
    public BStr getText256() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(228, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Here the digits in the name match the slot, 47; an AssociatedObject holder receives the
     * result.
     */
    @Override
    public com.evnorex.ole.automation2.AssociatedObject getObjectAt47() throws ComException {
        AssociatedObject data = new AssociatedObject();
        this.invokeStandardVirtualMethod(47, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 196; setText170 writes slot 197.
     */
    @Override
    public BStr getText226() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(196, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 183, after getText216 at 182.
     */
    @Override
    public void setText160(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(183, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Passes the ViewKind straight to slot 28, the entry after getViewKind92 at 27.
     */
    @Override
    public void setViewKind24(ViewKind value) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 202; setText180 writes slot 203.
     */
    @Override
    public BStr getText233() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(202, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 15; setText5 writes slot 16.
     */
    @Override
    public BStr getText6() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 285 matches the name; the result lands in a new LinkedObject.
     */
    @Override
    public com.evnorex.ole.automation2.LinkedObject getObjectAt285() throws ComException {
        LinkedObject data = new LinkedObject();
        this.invokeStandardVirtualMethod(285, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Despite the 190 in its name this reads slot 9; the holder is WorkbookDispatch2Impl from this
     * package, returned through the WorkbookDispatch2 type.
     */
    @Override
    public WorkbookDispatch2 getWorkbookDispatch2_190() throws ComException {
        com.evnorex.automation.dispatch2.WorkbookDispatch2Impl data = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 76; setText38 writes slot 77.
     */
    @Override
    public BStr getText66() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(76, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 123; slots 124 and 125 are further getters, and setText80 sits at 126.
     */
    @Override
    public BStr getText130() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(123, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 46, after getFlag56 at 45; the VariantBool goes out unwrapped.
     */
    @Override
    public void setFlag70(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 62; setText23 writes slot 63.
     */
    @Override
    public BStr getText41() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(62, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 103; setText58 writes slot 104.
     */
    @Override
    public BStr getText105() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(103, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 146; setText107 writes slot 147.
     */
    @Override
    public BStr getText158() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(146, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Argument-free call to slot 50; no holder is filled and nothing is returned.
     */
    @Override
    public void perform45() throws ComException {
        this.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] { });
    }

    /**
     * Slot 149, after getText159 at 148.
     */
    @Override
    public void setText111(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(149, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads an Int32 from slot 37 into a fresh holder, so the caller gets the Int32 object rather
     * than a primitive; getCount303 does the same at slot 42.
     */
    @Override
    public Int32 getCount30() throws ComException {
        Int32 data = new Int32();
        this.invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 93, after getText91 at 92.
     */
    @Override
    public void setText50(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(93, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 19; setText10 writes slot 20.
     */
    @Override
    public BStr getText12() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 11 matches the name; the result is held in a new OwnerObject.
     */
    @Override
    public com.evnorex.ole.automation2.OwnerObject getObjectAt11() throws ComException {
        com.evnorex.ole.automation2.OwnerObject data = new com.evnorex.ole.automation2.OwnerObject();
        this.invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 10 into a plain IDispatchImpl, so the caller gets a generic IDispatch with no
     * typed wrapper.
     */
    @Override
    public IDispatch getObject266() throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 77, after getText66 at 76.
     */
    @Override
    public void setText38(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(77, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 154; setText125 writes slot 155.
     */
    @Override
    public BStr getText171() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(154, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 274 matches the name; the holder is RangeObject from the wrappers.impl package.
     */
    @Override
    public RangeObject getValueAt274() throws ComException {
        RangeObject data = new RangeObject();
        this.invokeStandardVirtualMethod(274, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 83, after getText76 at 82.
     */
    @Override
    public void setText44(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(83, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 18, after getText9 at 17.
     */
    @Override
    public void setText8(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 100, after getText102 at 99.
     */
    @Override
    public void setText54(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(100, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 16, after getText6 at 15.
     */
    @Override
    public void setText5(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 255, after getText286 at 254.
     */
    @Override
    public void setText265(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(255, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 160; setText137 writes slot 161.
     */
    @Override
    public BStr getText179() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(160, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 205, after getText235 at 204.
     */
    @Override
    public void setText181(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(205, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 213, after getText247 at 212.
     */
    @Override
    public void setText196(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(213, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 96; slot 97 is another BStr getter, getText101.
     */
    @Override
    public BStr getText97() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(96, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 94; slot 95 is getText96, also a getter.
     */
    @Override
    public BStr getText93() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(94, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 177; setText154 writes slot 178.
     */
    @Override
    public BStr getText211() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(177, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 14, after getText2 at 13.
     */
    @Override
    public void setText3(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads an ItemKind from slot 40; setItemKind178 writes the same type at slot 41.
     */
    @Override
    public ItemKind getItemKind232() throws ComException {
        ItemKind data = new ItemKind();
        this.invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 245, after getText271 at 244.
     */
    @Override
    public void setText237(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(245, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 161, after getText179 at 160.
     */
    @Override
    public void setText137(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(161, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 201, after getText228 at 200.
     */
    @Override
    public void setText175(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(201, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 248; setText239 writes slot 249.
     */
    @Override
    public BStr getText273() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(248, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 214; setText197 writes slot 215.
     */
    @Override
    public BStr getText248() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(214, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 145, after getText157 at 144.
     */
    @Override
    public void setText106(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(145, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 22; slot 23 belongs to getDate4.
     */
    @Override
    public BStr getText15() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 169, after getFlag94 at 168.
     */
    @Override
    public void setFlag74(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 307, after getFlag245 at 306.
     */
    @Override
    public void setFlag240(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(307, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 262; setText277 writes slot 263.
     */
    @Override
    public BStr getText299() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(262, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 131; setText87 writes slot 132.
     */
    @Override
    public BStr getText146() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(131, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 107; setText65 writes slot 108.
     */
    @Override
    public BStr getText110() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(107, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 197, after getText226 at 196.
     */
    @Override
    public void setText170(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(197, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 303, after getDate282 at 302; the Date is passed directly with no null mapping.
     */
    @Override
    public void setDate225(Date value) throws ComException {
        this.invokeStandardVirtualMethod(303, (byte) 2, new Parameter[] { value });
    }

    /**
     * Packs the array into a ComplexArray, sends it as a Const input to slot 52 and collects the
     * returned interface in a fresh IDispatchImpl; lookupObject73 calls the same slot with a
     * single range.
     */
    @Override
    public IDispatch lookupObjects113(RangeDispatch3[] array) throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        ComplexArray ptr = new ComplexArray((Parameter[]) array);
        // The input comes first and the result Pointer last, the same placement every getter here
        // uses for its holder.
        this.invokeStandardVirtualMethod(52, (byte) 2,
                new Parameter[] { ptr == null ? PTR_NULL : new Const(ptr),
                        data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 66; setText25 writes slot 67.
     */
    @Override
    public BStr getText53() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(66, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 20, after getText12 at 19.
     */
    @Override
    public void setText10(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 85, after getText77 at 84.
     */
    @Override
    public void setText46(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(85, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 229, after getText256 at 228.
     */
    @Override
    public void setText209(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(229, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 95; slot 96 is getText97.
     */
    @Override
    public BStr getText96() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(95, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 25 matches the name; a new RelatedObject receives the result.
     */
    @Override
    public com.evnorex.ole.automation2.RelatedObject getObjectAt25() throws ComException {
        RelatedObject data = new RelatedObject();
        this.invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 68; setText27 writes slot 69.
     */
    @Override
    public BStr getText57() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(68, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 251, after getText279 at 250.
     */
    @Override
    public void setText257(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(251, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 70; setText28 writes slot 71.
     */
    @Override
    public BStr getText60() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(70, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a Date from slot 64; setDate108 writes slot 65.
     */
    @Override
    public Date getDate129() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(64, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 114, after getText117 at 113.
     */
    @Override
    public void setText71(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(114, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 212; setText196 writes slot 213.
     */
    @Override
    public BStr getText247() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(212, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 117; slot 118 is getText123.
     */
    @Override
    public BStr getText119() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(117, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 69, after getText57 at 68.
     */
    @Override
    public void setText27(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(69, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 166; setText141 writes slot 167.
     */
    @Override
    public BStr getText185() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(166, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 59, after getDate39 at 58.
     */
    @Override
    public void setDate89(Date value) throws ComException {
        this.invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads a KindEnum from slot 240; setKindEnum145 writes slot 241.
     */
    @Override
    public KindEnum getKindEnum122() throws ComException {
        KindEnum data = new KindEnum();
        this.invokeStandardVirtualMethod(240, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 109; setText68 writes slot 110.
     */
    @Override
    public BStr getText112() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(109, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 226; setText208 writes slot 227.
     */
    @Override
    public BStr getText255() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(226, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 144; setText106 writes slot 145.
     */
    @Override
    public BStr getText157() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(144, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 32, after getText18 at 31.
     */
    @Override
    public void setText17(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(32, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 26 into DocumentDispatch from this package and returns it as the IComSheet type.
     */
    @Override
    public IComSheet getIComSheet207() throws ComException {
        DocumentDispatch data = new DocumentDispatch();
        this.invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 254; setText265 writes slot 255.
     */
    @Override
    public BStr getText286() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(254, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a ComEnumG from slot 278; setComEnumG51 writes slot 279.
     */
    @Override
    public ComEnumG getComEnumG274() throws ComException {
        ComEnumG data = new ComEnumG();
        this.invokeStandardVirtualMethod(278, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 318, after getText315 at 317.
     */
    @Override
    public void setText309(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(318, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Argument-free call to slot 291.
     */
    @Override
    public void perform254() throws ComException {
        this.invokeStandardVirtualMethod(291, (byte) 2, new Parameter[] { });
    }

    /**
     * Reads a Date from slot 23; slot 24 is a BStr getter, so no Date setter sits beside it.
     */
    @Override
    public Date getDate4() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 86; setText47 writes slot 87.
     */
    @Override
    public BStr getText84() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(86, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 246; setText238 writes slot 247.
     */
    @Override
    public BStr getText272() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(246, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a Date from slot 298; setDate177 writes slot 299.
     */
    @Override
    public Date getDate195() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(298, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 281 sits in a run of three BStr setters, 280 to 282, with no BStr getter beside them.
     */
    @Override
    public void setText290(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(281, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 218; setText201 writes slot 219.
     */
    @Override
    public BStr getText250() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(218, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 295, after getText310 at 294.
     */
    @Override
    public void setText298(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(295, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 175; the next slots, 176 and 177, are also BStr getters.
     */
    @Override
    public BStr getText202() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(175, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a Date from slot 296; setDate161 writes slot 297.
     */
    @Override
    public Date getDate147() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(296, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 45; setFlag70 writes slot 46.
     */
    @Override
    public VariantBool getFlag56() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(45, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 308; setFlag262 writes slot 309.
     */
    @Override
    public VariantBool getFlag284() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(308, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 41, after getItemKind232 at 40; the ItemKind is passed as is.
     */
    @Override
    public void setItemKind178(ItemKind value) throws ComException {
        this.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 309, after getFlag284 at 308.
     */
    @Override
    public void setFlag262(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(309, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads a VariantBool from slot 284, next to getFlag132 at 283.
     */
    @Override
    public VariantBool getFlag135() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(284, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 260; setText276 writes slot 261.
     */
    @Override
    public BStr getText297() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(260, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 235, after getText260 at 234.
     */
    @Override
    public void setText218(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(235, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 268; setText281 writes slot 269.
     */
    @Override
    public BStr getText304() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(268, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Argument-free call to slot 315.
     */
    @Override
    public void perform296() throws ComException {
        this.invokeStandardVirtualMethod(315, (byte) 2, new Parameter[] { });
    }

    /**
     * Slot 181, after getText214 at 180.
     */
    @Override
    public void setText155(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(181, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 192; setText168 writes slot 193.
     */
    @Override
    public BStr getText223() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(192, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 130, after getText143 at 129.
     */
    @Override
    public void setText83(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(130, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 71, after getText60 at 70.
     */
    @Override
    public void setText28(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(71, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 113; setText71 writes slot 114.
     */
    @Override
    public BStr getText117() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(113, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 210; setText193 writes slot 211.
     */
    @Override
    public BStr getText243() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(210, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 185, after getText217 at 184.
     */
    @Override
    public void setText163(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(185, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 258; setText275 writes slot 259.
     */
    @Override
    public BStr getText291() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(258, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 250; setText257 writes slot 251.
     */
    @Override
    public BStr getText279() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(250, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 267, after getText301 at 266.
     */
    @Override
    public void setText280(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(267, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 252; setText261 writes slot 253.
     */
    @Override
    public BStr getText285() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(252, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 142; setText104 writes slot 143.
     */
    @Override
    public BStr getText156() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(142, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 143, after getText156 at 142.
     */
    @Override
    public void setText104(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(143, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 261, after getText297 at 260.
     */
    @Override
    public void setText276(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(261, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 104, after getText105 at 103.
     */
    @Override
    public void setText58(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(104, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 208; setText187 writes slot 209.
     */
    @Override
    public BStr getText242() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(208, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 198; setText174 writes slot 199.
     */
    @Override
    public BStr getText227() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(198, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 82; setText44 writes slot 83.
     */
    @Override
    public BStr getText76() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(82, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 127; setText81 writes slot 128.
     */
    @Override
    public BStr getText142() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(127, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 75, after getText62 at 74.
     */
    @Override
    public void setText35(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(75, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 299, after getDate195 at 298.
     */
    @Override
    public void setDate177(Date value) throws ComException {
        this.invokeStandardVirtualMethod(299, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 186; setText164 writes slot 187.
     */
    @Override
    public BStr getText219() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(186, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 294; setText298 writes slot 295.
     */
    @Override
    public BStr getText310() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(294, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 72; setText33 writes slot 73.
     */
    @Override
    public BStr getText61() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(72, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 21; slot 22 is getText15, another getter.
     */
    @Override
    public BStr getText13() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 12 into PropertyBag from this package and returns it as the SheetDispatch2 type.
     */
    @Override
    public SheetDispatch2 getSheetDispatch2_263() throws ComException {
        PropertyBag data = new PropertyBag();
        this.invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 316, between perform296 at 315 and getText315 at 317.
     */
    @Override
    public VariantBool getFlag289() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(316, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 171, after getText188 at 170.
     */
    @Override
    public void setText144(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(171, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 301, after getDate244 at 300.
     */
    @Override
    public void setDate198(Date value) throws ComException {
        this.invokeStandardVirtualMethod(301, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 206; setText182 writes slot 207.
     */
    @Override
    public BStr getText241() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(206, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 120, after getText127 at 119.
     */
    @Override
    public void setText78(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(120, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 97; setText52 writes slot 98.
     */
    @Override
    public BStr getText101() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(97, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 155, after getText171 at 154.
     */
    @Override
    public void setText125(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(155, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 238; setText231 writes slot 239.
     */
    @Override
    public BStr getText268() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(238, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 35; setFlag14 writes slot 36.
     */
    @Override
    public VariantBool getFlag31() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 282, the last of the setter run at 280 to 282.
     */
    @Override
    public void setText292(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(282, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads a Date from slot 58; setDate89 writes slot 59.
     */
    @Override
    public Date getDate39() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(58, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 290 into ApplicationDispatch2Impl; getApplicationDispatch263 builds the same
     * holder type from slot 270.
     */
    @Override
    public com.evnorex.ole.automation2.ApplicationDispatch2 getApplicationDispatch295() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2Impl data = new com.evnorex.automation.dispatch2.ApplicationDispatch2Impl();
        this.invokeStandardVirtualMethod(290, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 31; setText17 writes slot 32.
     */
    @Override
    public BStr getText18() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 90, one of the few where name and slot agree; setText49 writes slot 91.
     */
    @Override
    public BStr getText90() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(90, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 271 into NodeListDispatch from this package and returns it as the
     * IItemCollection2 type.
     */
    @Override
    public IItemCollection2 getIItemCollection2_134() throws ComException {
        NodeListDispatch data = new NodeListDispatch();
        this.invokeStandardVirtualMethod(271, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 236; setText230 writes slot 237.
     */
    @Override
    public BStr getText264() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(236, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Single-range form of slot 52: the cast to Parameter runs only when rng is non-null, so a
     * null rng goes out as PTR_NULL, while a non-null rng that is not a Parameter throws
     * ClassCastException before the native call.
     */
    @Override
    public IDispatch lookupObject73(RangeDispatch3 rng) throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(52, (byte) 2,
                new Parameter[] { rng == null ? PTR_NULL : new Const((Parameter) rng),
                        data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 200; setText175 writes slot 201.
     */
    @Override
    public BStr getText228() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(200, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 292, between perform254 at 291 and setModeEnum3_120 at 293.
     */
    @Override
    public void setText294(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(292, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 65, after getDate129 at 64.
     */
    @Override
    public void setDate108(Date value) throws ComException {
        this.invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 176, inside the getter run at 172 to 177.
     */
    @Override
    public BStr getText203() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(176, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 253, after getText285 at 252.
     */
    @Override
    public void setText261(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(253, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 209, after getText242 at 208.
     */
    @Override
    public void setText187(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(209, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 165, after getText184 at 164.
     */
    @Override
    public void setText140(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(165, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 158; setText133 writes slot 159.
     */
    @Override
    public BStr getText176() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(158, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 152; setText124 writes slot 153.
     */
    @Override
    public BStr getText167() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(152, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 89, after getText86 at 88.
     */
    @Override
    public void setText48(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(89, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 79, after getText67 at 78.
     */
    @Override
    public void setText42(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(79, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 63, after getText41 at 62.
     */
    @Override
    public void setText23(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(63, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 119; setText78 writes slot 120.
     */
    @Override
    public BStr getText127() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(119, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 270 into ApplicationDispatch2Impl, the same holder type getApplicationDispatch295
     * uses for slot 290.
     */
    @Override
    public com.evnorex.ole.automation2.ApplicationDispatch2 getApplicationDispatch263() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2Impl data = new com.evnorex.automation.dispatch2.ApplicationDispatch2Impl();
        this.invokeStandardVirtualMethod(270, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 221, after getText251 at 220.
     */
    @Override
    public void setText204(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(221, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 30 into a bare IUnknownImpl, so the result is exposed only as IUnknown.
     */
    @Override
    public IUnknown getUnknown82() throws ComException {
        IUnknownImpl data = new IUnknownImpl();
        this.invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 106, after getText109 at 105.
     */
    @Override
    public void setText59(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(106, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 60; setText22 writes slot 61.
     */
    @Override
    public BStr getText40() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(60, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 91, after getText90 at 90.
     */
    @Override
    public void setText49(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(91, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 159, after getText176 at 158.
     */
    @Override
    public void setText133(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(159, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 239, after getText268 at 238.
     */
    @Override
    public void setText231(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(239, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 44, after getText34 at 43.
     */
    @Override
    public void setText20(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(44, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Argument-free call to slot 54; slots 50, 53 and 54 are the low argument-free entries.
     */
    @Override
    public void perform131() throws ComException {
        this.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] { });
    }

    /**
     * Slot 243, after getText270 at 242.
     */
    @Override
    public void setText236(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(243, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 153, after getText167 at 152.
     */
    @Override
    public void setText124(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(153, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 148; setText111 writes slot 149.
     */
    @Override
    public BStr getText159() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(148, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 55 takes two inputs in this order: the string, mapped to PTR_NULL when null or wrapped
     * in Const otherwise, then the Variant exactly as given.
     */
    @Override
    public void setTextValue75(BStr value, Variant variant) throws ComException {
        this.invokeStandardVirtualMethod(55, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value), variant });
    }

    /**
     * Reads slot 256; setText269 writes slot 257.
     */
    @Override
    public BStr getText287() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(256, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 280, the first of three consecutive BStr setters.
     */
    @Override
    public void setText288(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(280, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 92; setText50 writes slot 93.
     */
    @Override
    public BStr getText91() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(92, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Argument-free call to slot 275.
     */
    @Override
    public void perform220() throws ComException {
        this.invokeStandardVirtualMethod(275, (byte) 2, new Parameter[] { });
    }

    /**
     * Reads slot 125; setText80 writes slot 126.
     */
    @Override
    public BStr getText138() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(125, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 230; setText210 writes slot 231.
     */
    @Override
    public BStr getText258() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(230, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 199, after getText227 at 198.
     */
    @Override
    public void setText174(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(199, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 215, after getText248 at 214.
     */
    @Override
    public void setText197(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(215, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads a Date from slot 312; setDate229 writes slot 313.
     */
    @Override
    public Date getDate311() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(312, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 194; setText169 writes slot 195.
     */
    @Override
    public BStr getText224() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(194, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 224; setText206 writes slot 225.
     */
    @Override
    public BStr getText253() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(224, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 306; setFlag240 writes slot 307.
     */
    @Override
    public VariantBool getFlag245() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(306, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 172; the neighbouring slot 171 is setText144.
     */
    @Override
    public BStr getText189() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(172, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 124, between getText130 at 123 and getText138 at 125.
     */
    @Override
    public BStr getText136() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(124, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 188; setText165 writes slot 189.
     */
    @Override
    public BStr getText221() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(188, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Argument-free call to slot 287.
     */
    @Override
    public void perform246() throws ComException {
        this.invokeStandardVirtualMethod(287, (byte) 2, new Parameter[] { });
    }

    /**
     * Reads slot 150; setText121 writes slot 151.
     */
    @Override
    public BStr getText162() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(150, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 99; setText54 writes slot 100.
     */
    @Override
    public BStr getText102() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(99, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Passes the AlignmentKind directly to slot 48; no method here reads an AlignmentKind back.
     */
    @Override
    public void setAlignmentKind1(AlignmentKind value) throws ComException {
        this.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 135, after getVisibilityEnumeration11 at 134.
     */
    @Override
    public void setVisibilityEnumeration314(VisibilityEnumeration value) throws ComException {
        this.invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 249, after getText273 at 248.
     */
    @Override
    public void setText239(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(249, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 73, after getText61 at 72.
     */
    @Override
    public void setText33(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(73, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Passes the ModeEnum3 directly to slot 293; no method here returns that type.
     */
    @Override
    public void setModeEnum3_120(ModeEnum3 value) throws ComException {
        this.invokeStandardVirtualMethod(293, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 313, after getDate311 at 312.
     */
    @Override
    public void setDate229(Date value) throws ComException {
        this.invokeStandardVirtualMethod(313, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 242; setText236 writes slot 243.
     */
    @Override
    public BStr getText270() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(242, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 223, after getText252 at 222.
     */
    @Override
    public void setText205(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(223, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 263, after getText299 at 262.
     */
    @Override
    public void setText277(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(263, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 222; setText205 writes slot 223.
     */
    @Override
    public BStr getText252() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(222, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 180; setText155 writes slot 181.
     */
    @Override
    public BStr getText214() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(180, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a Date from slot 300; setDate198 writes slot 301.
     */
    @Override
    public Date getDate244() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(300, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 204; setText181 writes slot 205.
     */
    @Override
    public BStr getText235() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(204, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 286, between getObjectAt285 at 285 and perform246 at 287.
     */
    @Override
    public void setText293(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(286, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 257, after getText287 at 256.
     */
    @Override
    public void setText269(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(257, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 108, after getText110 at 107.
     */
    @Override
    public void setText65(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(108, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 310; setText305 writes slot 311.
     */
    @Override
    public BStr getText313() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(310, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 187, after getText219 at 186.
     */
    @Override
    public void setText164(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(187, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads a Date from slot 29, where name and slot agree.
     */
    @Override
    public Date getDate29() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 174, part of the getter run at 172 to 177.
     */
    @Override
    public BStr getText199() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(174, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 207, after getText241 at 206.
     */
    @Override
    public void setText182(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(207, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 140; setText100 writes slot 141.
     */
    @Override
    public BStr getText153() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(140, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 78; setText42 writes slot 79.
     */
    @Override
    public BStr getText67() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(78, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 191, after getText222 at 190.
     */
    @Override
    public void setText166(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(191, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 121; setText79 writes slot 122.
     */
    @Override
    public BStr getText128() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(121, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 234; setText218 writes slot 235.
     */
    @Override
    public BStr getText260() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(234, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 317; setText309 writes slot 318.
     */
    @Override
    public BStr getText315() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(317, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 36, after getFlag31 at 35.
     */
    @Override
    public void setFlag14(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 311, after getText313 at 310.
     */
    @Override
    public void setText305(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(311, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 264; setText278 writes slot 265.
     */
    @Override
    public BStr getText300() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(264, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 137, after getText149 at 136.
     */
    @Override
    public void setText88(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(137, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 320, the highest setter index; only getViewModeEnum267 at 321 lies above it.
     */
    @Override
    public void setText312(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(320, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 217, after getText249 at 216.
     */
    @Override
    public void setText200(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(217, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 81, after getText69 at 80.
     */
    @Override
    public void setText43(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(81, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 211, after getText243 at 210.
     */
    @Override
    public void setText193(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(211, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 105; setText59 writes slot 106.
     */
    @Override
    public BStr getText109() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(105, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 259, after getText291 at 258.
     */
    @Override
    public void setText275(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(259, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 80; setText43 writes slot 81.
     */
    @Override
    public BStr getText69() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(80, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 132, after getText146 at 131.
     */
    @Override
    public void setText87(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(132, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 74; setText35 writes slot 75.
     */
    @Override
    public BStr getText62() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(74, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 147, after getText158 at 146.
     */
    @Override
    public void setText107(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(147, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 8, one more than the 7 in the name, into a new OfficeConstants holder.
     */
    @Override
    public OfficeConstants getOfficeConstants7() throws ComException {
        OfficeConstants data = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 276; setText283 writes slot 277.
     */
    @Override
    public BStr getText308() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(276, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 288, next to getObjectAt289 at 289.
     */
    @Override
    public VariantBool getFlag173() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(288, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 157, after getText172 at 156.
     */
    @Override
    public void setText126(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(157, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 189, after getText221 at 188.
     */
    @Override
    public void setText165(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(189, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 116, after getText118 at 115.
     */
    @Override
    public void setText72(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(116, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 133; slot 134 holds the VisibilityEnumeration getter.
     */
    @Override
    public BStr getText148() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(133, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 233, after getText259 at 232.
     */
    @Override
    public void setText215(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(233, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 129; setText83 writes slot 130.
     */
    @Override
    public BStr getText143() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(129, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 277, after getText308 at 276.
     */
    @Override
    public void setText283(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(277, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 231, after getText258 at 230.
     */
    @Override
    public void setText210(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(231, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 139, after getText152 at 138.
     */
    @Override
    public void setText98(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(139, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 49 into a plain IDispatchImpl, the same untyped result shape as getObject266 at
     * slot 10.
     */
    @Override
    public IDispatch getObject316() throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(49, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 297, after getDate147 at 296.
     */
    @Override
    public void setDate161(Date value) throws ComException {
        this.invokeStandardVirtualMethod(297, (byte) 2, new Parameter[] { value });
    }

    /**
     * Reads slot 136; setText88 writes slot 137.
     */
    @Override
    public BStr getText149() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(136, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 110, after getText112 at 109.
     */
    @Override
    public void setText68(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(110, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 167, after getText185 at 166.
     */
    @Override
    public void setText141(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(167, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 57, after getText36 at 56.
     */
    @Override
    public void setText21(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(57, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 195, after getText224 at 194.
     */
    @Override
    public void setText169(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(195, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 17; setText8 writes slot 18.
     */
    @Override
    public BStr getText9() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 314 matches the name; the Property must also be a Parameter at runtime or the cast
     * throws ClassCastException before the native call.
     */
    @Override
    public void setValueAt314(Property value) throws ComException {
        this.invokeStandardVirtualMethod(314, (byte) 2, new Parameter[] { (Parameter) value });
    }

    /**
     * Reads slot 170; setText144 writes slot 171.
     */
    @Override
    public BStr getText188() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(170, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a ViewModeEnum from slot 321, the highest index used in this class.
     */
    @Override
    public ViewModeEnum getViewModeEnum267() throws ComException {
        ViewModeEnum data = new ViewModeEnum();
        this.invokeStandardVirtualMethod(321, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 13; setText3 writes slot 14.
     */
    @Override
    public BStr getText2() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 266; setText280 writes slot 267.
     */
    @Override
    public BStr getText301() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(266, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads a VariantBool from slot 304; setFlag99 writes slot 305.
     */
    @Override
    public VariantBool getFlag186() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(304, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 56; setText21 writes slot 57.
     */
    @Override
    public BStr getText36() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(56, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 184; setText163 writes slot 185.
     */
    @Override
    public BStr getText217() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(184, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 24; the next slot, 25, is getObjectAt25.
     */
    @Override
    public BStr getText16() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 164; setText140 writes slot 165.
     */
    @Override
    public BStr getText184() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(164, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 61, after getText40 at 60.
     */
    @Override
    public void setText22(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(61, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 244; setText237 writes slot 245.
     */
    @Override
    public BStr getText271() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(244, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 126, after getText138 at 125.
     */
    @Override
    public void setText80(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(126, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 67, after getText53 at 66.
     */
    @Override
    public void setText25(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(67, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 163, after getText183 at 162.
     */
    @Override
    public void setText139(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(163, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 190; setText166 writes slot 191.
     */
    @Override
    public BStr getText222() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(190, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads slot 216; setText200 writes slot 217.
     */
    @Override
    public BStr getText249() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(216, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 178, after getText211 at 177.
     */
    @Override
    public void setText154(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(178, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 98, after getText101 at 97.
     */
    @Override
    public void setText52(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(98, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Slot 289 matches the name; the holder and the declared return are the same Session class
     * from this package.
     */
    @Override
    public com.evnorex.automation.dispatch2.Session getObjectAt289() throws ComException {
        Session data = new Session();
        this.invokeStandardVirtualMethod(289, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Reads an Int32 from slot 42, the second Int32 getter beside getCount30 at 37.
     */
    @Override
    public Int32 getCount303() throws ComException {
        Int32 data = new Int32();
        this.invokeStandardVirtualMethod(42, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    /**
     * Slot 269, after getText304 at 268.
     */
    @Override
    public void setText281(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(269, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    /**
     * Reads slot 179; the next slot, 180, is getText214.
     */
    @Override
    public BStr getText213() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(179, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }
}
