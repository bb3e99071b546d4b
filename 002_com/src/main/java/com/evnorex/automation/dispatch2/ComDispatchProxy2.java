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
import com.evnorex.ole.automation2.RangeObject;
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

    private static final IID interfaceIid = IID
            .create(StringDecryptor.decrypt(""));

    public static final String identifier = StringDecryptor.decrypt("");

    public ComDispatchProxy2() {
        super();
    }

    public ComDispatchProxy2(IUnknown value) throws ComException {
        super(value);
    }

    public ComDispatchProxy2(CLSID value, ClsCtx value2) throws ComException {
        super(value, value2);
    }

    protected ComDispatchProxy2(IUnknownImpl value) throws ComException {
        super(value);
    }

    public ComDispatchProxy2(CLSID value, IUnknownImpl value2, ClsCtx value3) throws ComException {
        super(value, value2, value3);
    }

    @Override
    public Object clone() {
        return new ComDispatchProxy2(this);
    }

    public IID getIID() {
        return interfaceIid;
    }

    @Override
    public BStr getStringAt173() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(173, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt227(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(227, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt87(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(87, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt265(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(265, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt138() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(138, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setFlagAt305(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(305, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setValueAt279(ComEnumG value) throws ComException {
        this.invokeStandardVirtualMethod(279, (byte) 2, new Parameter[] { value });
    }

    @Override
    public VariantBool getFlagAt283() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(283, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt203(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(203, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt102(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(102, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt273() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(273, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt88() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(88, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.ShapeDispatch3 getObjectAt272() throws ComException {
        ShapeDispatch3 data = new ShapeDispatch3();
        this.invokeStandardVirtualMethod(272, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Date getDateAt302() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(302, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt237(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(237, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt141(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(141, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt247(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(247, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public VariantBool getFlagAt39() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VisibilityEnumeration getValueAt134() throws ComException {
        VisibilityEnumeration data = new VisibilityEnumeration();
        this.invokeStandardVirtualMethod(134, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setValueAt241(KindEnum value) throws ComException {
        this.invokeStandardVirtualMethod(241, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt43() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(43, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt112() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(112, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt115() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(115, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt193(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(193, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt162() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(162, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt220() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(220, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt33() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt182() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(182, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public ViewKind getValueAt27() throws ComException {
        ViewKind data = new ViewKind();
        this.invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt34(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(34, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt232() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(232, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt156() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(156, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt101() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(101, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setValueAt51(Variant value) throws ComException {
        this.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt111() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(111, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt219(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(219, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt225(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(225, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void invokeAt319() throws ComException {
        this.invokeStandardVirtualMethod(319, (byte) 2, new Parameter[] { });
    }

    @Override
    public void setStringAt151(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(151, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void invokeAt53() throws ComException {
        this.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] { });
    }

    @Override
    public BStr getStringAt84() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(84, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.Application getObjectAt7() throws ComException {
        Application data = new Application();
        this.invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt118() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(118, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt38() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt128(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(128, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public VariantBool getFlagAt168() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(168, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt122(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(122, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt228() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(228, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.AssociatedObject getObjectAt47() throws ComException {
        AssociatedObject data = new AssociatedObject();
        this.invokeStandardVirtualMethod(47, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt196() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(196, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt183(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(183, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setValueAt28(ViewKind value) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt202() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(202, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt15() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.LinkedObject getObjectAt285() throws ComException {
        LinkedObject data = new LinkedObject();
        this.invokeStandardVirtualMethod(285, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public WorkbookDispatch2 getObjectAt9() throws ComException {
        DocumentDispatch3 data = new DocumentDispatch3();
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt76() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(76, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt123() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(123, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setFlagAt46(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt62() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(62, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt103() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(103, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt146() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(146, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void invokeAt50() throws ComException {
        this.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] { });
    }

    @Override
    public void setStringAt149(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(149, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public Int32 getIntAt37() throws ComException {
        Int32 data = new Int32();
        this.invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt93(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(93, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt19() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.OwnerObject getObjectAt11() throws ComException {
        OwnerObject data = new OwnerObject();
        this.invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public IDispatch getObjectAt10() throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt77(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(77, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt154() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(154, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public RangeObject getValueAt274() throws ComException {
        RangeObject data = new RangeObject();
        this.invokeStandardVirtualMethod(274, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt83(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(83, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt18(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt100(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(100, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt16(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt255(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(255, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt160() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(160, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt205(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(205, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt213(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(213, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt96() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(96, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt94() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(94, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt177() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(177, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt14(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public ItemKind getValueAt40() throws ComException {
        ItemKind data = new ItemKind();
        this.invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt245(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(245, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt161(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(161, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt201(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(201, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt248() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(248, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt214() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(214, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt145(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(145, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt22() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setFlagAt169(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setFlagAt307(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(307, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt262() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(262, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt131() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(131, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt107() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(107, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt197(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(197, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setDateAt303(Date value) throws ComException {
        this.invokeStandardVirtualMethod(303, (byte) 2, new Parameter[] { value });
    }

    @Override
    public IDispatch callAt52(RangeDispatch3[] array) throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        ComplexArray ptr = new ComplexArray((Parameter[]) array);
        this.invokeStandardVirtualMethod(52, (byte) 2,
                new Parameter[] { ptr == null ? PTR_NULL : new Const(ptr),
                        data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt66() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(66, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt20(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt85(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(85, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt229(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(229, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt95() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(95, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.RelatedObject getObjectAt25() throws ComException {
        RelatedObject data = new RelatedObject();
        this.invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt68() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(68, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt251(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(251, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt70() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(70, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Date getDateAt64() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(64, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt114(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(114, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt212() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(212, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt117() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(117, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt69(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(69, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt166() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(166, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setDateAt59(Date value) throws ComException {
        this.invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] { value });
    }

    @Override
    public KindEnum getValueAt240() throws ComException {
        KindEnum data = new KindEnum();
        this.invokeStandardVirtualMethod(240, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt109() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(109, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt226() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(226, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt144() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(144, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt32(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(32, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public IComSheet getObjectAt26() throws ComException {
        DocumentDispatch data = new DocumentDispatch();
        this.invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt254() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(254, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public ComEnumG getValueAt278() throws ComException {
        ComEnumG data = new ComEnumG();
        this.invokeStandardVirtualMethod(278, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt318(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(318, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void invokeAt291() throws ComException {
        this.invokeStandardVirtualMethod(291, (byte) 2, new Parameter[] { });
    }

    @Override
    public Date getDateAt23() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt86() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(86, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt246() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(246, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Date getDateAt298() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(298, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt281(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(281, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt218() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(218, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt295(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(295, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt175() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(175, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Date getDateAt296() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(296, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt45() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(45, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt308() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(308, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setValueAt41(ItemKind value) throws ComException {
        this.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setFlagAt309(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(309, (byte) 2, new Parameter[] { value });
    }

    @Override
    public VariantBool getFlagAt284() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(284, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt260() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(260, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt235(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(235, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt268() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(268, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void invokeAt315() throws ComException {
        this.invokeStandardVirtualMethod(315, (byte) 2, new Parameter[] { });
    }

    @Override
    public void setStringAt181(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(181, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt192() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(192, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt130(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(130, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt71(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(71, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt113() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(113, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt210() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(210, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt185(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(185, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt258() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(258, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt250() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(250, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt267(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(267, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt252() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(252, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt142() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(142, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt143(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(143, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt261(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(261, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt104(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(104, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt208() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(208, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt198() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(198, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt82() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(82, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt127() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(127, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt75(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(75, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setDateAt299(Date value) throws ComException {
        this.invokeStandardVirtualMethod(299, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt186() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(186, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt294() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(294, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt72() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(72, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt21() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public SheetDispatch2 getObjectAt12() throws ComException {
        PropertyBag data = new PropertyBag();
        this.invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt316() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(316, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt171(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(171, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setDateAt301(Date value) throws ComException {
        this.invokeStandardVirtualMethod(301, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt206() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(206, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt120(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(120, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt97() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(97, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt155(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(155, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt238() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(238, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt35() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt282(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(282, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public Date getDateAt58() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(58, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.ApplicationDispatch2 getObjectAt290() throws ComException {
        ApplicationDispatch2 data = new ApplicationDispatch2();
        this.invokeStandardVirtualMethod(290, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt31() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt90() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(90, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public IItemCollection2 getObjectAt271() throws ComException {
        NodeListDispatch data = new NodeListDispatch();
        this.invokeStandardVirtualMethod(271, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt236() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(236, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public IDispatch callAt52(RangeDispatch3 rng) throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(52, (byte) 2,
                new Parameter[] { rng == null ? PTR_NULL : new Const((Parameter) rng),
                        data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt200() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(200, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt292(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(292, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setDateAt65(Date value) throws ComException {
        this.invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt176() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(176, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt253(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(253, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt209(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(209, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt165(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(165, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt158() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(158, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt152() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(152, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt89(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(89, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt79(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(79, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt63(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(63, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt119() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(119, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public com.evnorex.ole.automation2.ApplicationDispatch2 getObjectAt270() throws ComException {
        ApplicationDispatch2 data = new ApplicationDispatch2();
        this.invokeStandardVirtualMethod(270, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt221(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(221, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public IUnknown getObjectAt30() throws ComException {
        IUnknownImpl data = new IUnknownImpl();
        this.invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt106(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(106, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt60() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(60, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt91(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(91, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt159(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(159, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt239(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(239, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt44(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(44, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void invokeAt54() throws ComException {
        this.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] { });
    }

    @Override
    public void setStringAt243(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(243, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt153(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(153, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt148() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(148, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void putAt55(BStr value, Variant variant) throws ComException {
        this.invokeStandardVirtualMethod(55, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value), variant });
    }

    @Override
    public BStr getStringAt256() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(256, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt280(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(280, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt92() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(92, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void invokeAt275() throws ComException {
        this.invokeStandardVirtualMethod(275, (byte) 2, new Parameter[] { });
    }

    @Override
    public BStr getStringAt125() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(125, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt230() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(230, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt199(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(199, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt215(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(215, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public Date getDateAt312() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(312, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt194() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(194, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt224() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(224, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt306() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(306, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt172() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(172, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt124() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(124, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt188() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(188, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void invokeAt287() throws ComException {
        this.invokeStandardVirtualMethod(287, (byte) 2, new Parameter[] { });
    }

    @Override
    public BStr getStringAt150() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(150, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt99() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(99, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setValueAt48(AlignmentKind value) throws ComException {
        this.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setValueAt135(VisibilityEnumeration value) throws ComException {
        this.invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setStringAt249(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(249, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt73(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(73, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setValueAt293(ModeEnum3 value) throws ComException {
        this.invokeStandardVirtualMethod(293, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setDateAt313(Date value) throws ComException {
        this.invokeStandardVirtualMethod(313, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt242() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(242, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt223(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(223, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt263(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(263, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt222() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(222, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt180() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(180, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Date getDateAt300() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(300, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt204() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(204, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt286(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(286, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt257(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(257, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt108(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(108, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt310() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(310, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt187(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(187, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public Date getDateAt29() throws ComException {
        Date data = new Date();
        this.invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt174() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(174, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt207(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(207, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt140() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(140, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt78() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(78, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt191(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(191, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt121() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(121, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt234() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(234, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt317() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(317, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setFlagAt36(VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setStringAt311(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(311, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt264() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(264, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt137(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(137, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt320(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(320, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt217(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(217, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt81(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(81, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt211(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(211, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt105() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(105, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt259(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(259, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt80() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(80, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt132(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(132, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt74() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(74, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt147(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(147, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public OfficeConstants getValueAt8() throws ComException {
        OfficeConstants data = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt276() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(276, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt288() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(288, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt157(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(157, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt189(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(189, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt116(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(116, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt133() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(133, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt233(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(233, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt129() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(129, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt277(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(277, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt231(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(231, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt139(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(139, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public IDispatch getObjectAt49() throws ComException {
        IDispatchImpl data = new IDispatchImpl();
        this.invokeStandardVirtualMethod(49, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setDateAt297(Date value) throws ComException {
        this.invokeStandardVirtualMethod(297, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt136() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(136, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt110(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(110, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt167(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(167, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt57(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(57, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt195(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(195, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt17() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setValueAt314(Property value) throws ComException {
        this.invokeStandardVirtualMethod(314, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getStringAt170() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(170, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public ViewModeEnum getValueAt321() throws ComException {
        ViewModeEnum data = new ViewModeEnum();
        this.invokeStandardVirtualMethod(321, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt13() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt266() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(266, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public VariantBool getFlagAt304() throws ComException {
        VariantBool data = new VariantBool();
        this.invokeStandardVirtualMethod(304, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt56() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(56, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt184() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(184, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt24() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt164() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(164, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt61(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(61, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt244() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(244, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt126(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(126, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt67(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(67, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt163(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(163, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt190() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(190, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public BStr getStringAt216() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(216, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt178(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(178, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setStringAt98(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(98, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public com.evnorex.automation.dispatch2.Session getObjectAt289() throws ComException {
        Session data = new Session();
        this.invokeStandardVirtualMethod(289, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public Int32 getIntAt42() throws ComException {
        Int32 data = new Int32();
        this.invokeStandardVirtualMethod(42, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }

    @Override
    public void setStringAt269(BStr value) throws ComException {
        this.invokeStandardVirtualMethod(269, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });
    }

    @Override
    public BStr getStringAt179() throws ComException {
        BStr data = new BStr();
        this.invokeStandardVirtualMethod(179, (byte) 2,
                new Parameter[] { data == null ? PTR_NULL : new Pointer(data) });
        return data;
    }
}
