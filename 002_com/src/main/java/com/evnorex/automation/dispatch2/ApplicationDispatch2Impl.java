package com.evnorex.automation.dispatch2;

import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation2.Properties2;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.IUnknownList;
import com.evnorex.automation.dispatch.UnknownCollection;
import com.evnorex.ole.automation.impl.DocumentCollectionImpl;
import com.evnorex.ole.automation2.ApplicationSettings;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.EventSource;
import com.evnorex.ole.automation2.Item;
import com.evnorex.ole.automation2.LayoutOptions;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.OptionSet;
import com.evnorex.ole.automation2.Options;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.Property;
import com.evnorex.ole.automation2.Range;
import com.evnorex.ole.automation2.SelectionObject;
import com.evnorex.ole.automation2.ShapeEnum;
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

/**
 * Wrapper of the COM interface ApplicationDispatch2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class ApplicationDispatch2Impl extends IDispatchImpl implements com.evnorex.ole.automation2.ApplicationDispatch2
{
    public ApplicationDispatch2Impl()
    {
    }

    public ApplicationDispatch2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationDispatch2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationDispatch2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ApplicationDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ApplicationDispatch2Impl(this);
    }

    public void setDate1(Date date) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {date});
    }

    public void call2() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
    }

    public IDispatch queryIDispatch3(Item[] handles) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {handles == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) handles)), new Pointer(result)});
        return result;
    }

    public void setVariantBool4(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {value});
    }

    public void setComEnumAlignment5(ComEnumAlignment value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value});
    }

    public void setBStr6(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setBStr7(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setSelectionObject8(SelectionObject sel) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {sel});
    }

    public Date getDate9() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void call10() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public void setLayoutOptions11(LayoutOptions value) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {value});
    }

    public VariantBool getVariantBool12() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr13(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setProperty14(Property property) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {property == null ? PTR_NULL : new Const((Parameter) property)});
    }

    public void setOptionEnumeration15(OptionEnumeration value) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {value});
    }

    public void setVariantBool16(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {value});
    }

    public void call17() throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {});
    }

    public void setVariantBool18(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {value});
    }

    public BStr getBStr19() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDirection20(Direction dir) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {dir});
    }

    public IUnknownList getRangeObject21() throws ComException
    {
        UnknownCollection result = new UnknownCollection();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool22() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr23(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setBStr24(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public BStr getBStr25() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr26(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public VariantBool getVariantBool27() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr28() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr29(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public void setBStr30(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public Range getRange31() throws ComException
    {
        CollectionDispatch2 result = new CollectionDispatch2();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr32() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr33(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public Date getDate34() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr35() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr36() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool37() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationSettings getApplicationSettings38() throws ComException
    {
        ApplicationSettings result = new ApplicationSettings();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr39(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public Int32 getInt32_40() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr41() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OptionEnumeration getOptionEnumeration42() throws ComException
    {
        OptionEnumeration result = new OptionEnumeration();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate43(Date date) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {date});
    }

    public void setVariantBool44(VariantBool visibility) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {visibility});
    }

    public BStr getBStr45() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr46() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr47() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getIDispatch48() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariantBool49(VariantBool b) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {b});
    }

    public Date getDate50() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr51() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr52() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOptions53(Options value) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const((Parameter) value)});
    }

    public IDispatch getIDispatch54() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.PrinterObject getPrinterObject55() throws ComException
    {
        com.evnorex.ole.automation2.PrinterObject result = new com.evnorex.ole.automation2.PrinterObject();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate56() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr57(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public LayoutOptions getLayoutOptions58() throws ComException
    {
        LayoutOptions result = new LayoutOptions();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr59() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch.PropertyBag getPropertyBag60() throws ComException
    {
        com.evnorex.automation.dispatch.PropertyBag result = new com.evnorex.automation.dispatch.PropertyBag();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate61(Date date) throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {date});
    }

    public PaneDispatch getPaneDispatch62() throws ComException
    {
        PaneDispatchImpl result = new PaneDispatchImpl();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getInt32_63() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariantBool64(VariantBool connected) throws ComException
    {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {connected});
    }

    public void setVariantBool65(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {y});
    }

    public VariantBool getVariantBool66() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItemArray67(Item[] history) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {history == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) history))});
    }

    public void setApplicationSettings68(ApplicationSettings settings) throws ComException
    {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {settings});
    }

    public void setVariantBool69(VariantBool bidi) throws ComException
    {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {bidi});
    }

    public void setInt32_70(Int32 value) throws ComException
    {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {value});
    }

    public void setDate71(Date date) throws ComException
    {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {date});
    }

    public void setVariantBool72(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {y});
    }

    public IUnknown getIUnknown73() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr74() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr75(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public VariantBool getVariantBool76() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariantBool77(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {y});
    }

    public Options getOptions78() throws ComException
    {
        RangeProxy result = new RangeProxy();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool79() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool80() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate81() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool82() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr83(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public VariantBool getVariantBool84() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void call85() throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {});
    }

    public VariantBool getVariantBool86() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPaneArray87(PaneDispatch[] pages) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {pages == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) pages))});
    }

    public BStr getBStr88() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr89() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItem90(Item value) throws ComException
    {
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {value});
    }

    public VariantBool getVariantBool91() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate92() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.Application getApplication93() throws ComException
    {
        com.evnorex.ole.automation2.impl.ApplicationImpl result = new com.evnorex.ole.automation2.impl.ApplicationImpl();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPaneDispatch94(PaneDispatch value) throws ComException
    {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const((Parameter) value)});
    }

    public IDispatch queryIDispatch95(Item handle) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {handle, new Pointer(result)});
        return result;
    }

    public Folder getFolder96() throws ComException
    {
        Folder result = new Folder();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ShapeEnum getShapeEnum97() throws ComException
    {
        ShapeEnum result = new ShapeEnum();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Properties2 getProperties98() throws ComException
    {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr99() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void call100() throws ComException
    {
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {});
    }

    public VariantBool getVariantBool101() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr102() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate103() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr104() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ApplicationDispatch2 getApplicationDispatch2_105() throws ComException
    {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr106() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Direction getDirection107() throws ComException
    {
        Direction result = new Direction();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool108() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr109(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public VariantBool getVariantBool110() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool111() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EventSource getEventSource112() throws ComException
    {
        EventSource result = new EventSource();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr113() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDocumentDispatch114(com.evnorex.ole.automation2.DocumentDispatch10 value) throws ComException
    {
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const((Parameter) value)});
    }

    public void setDate115(Date date) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {date});
    }

    public void setBStr116(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public OfficeConstants getOfficeConstants117() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate118() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComEnumAlignment getComEnumAlignment119() throws ComException
    {
        ComEnumAlignment result = new ComEnumAlignment();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch2.ItemList getItemList120() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate121() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate122(Date date) throws ComException
    {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {date});
    }

    public Int32 getInt32_123() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setShapeEnum124(ShapeEnum value) throws ComException
    {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {value});
    }

    public void setDate125(Date date) throws ComException
    {
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {date});
    }

    public VariantBool getVariantBool126() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.Settings2 getSettings2_127() throws ComException
    {
        com.evnorex.ole.automation2.Settings2 result = new com.evnorex.ole.automation2.Settings2();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SelectionObject getSelectionObject128() throws ComException
    {
        SelectionObject result = new SelectionObject();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr129() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariantBool130(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {y});
    }

    public BStr getBStr131() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr132(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public com.evnorex.ole.automation2.ApplicationDispatch2 getApplicationDispatch2_133() throws ComException
    {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool134() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate135() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr136() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ApplicationDispatch2 getApplicationDispatch2_137() throws ComException
    {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.ApplicationState getApplicationState138() throws ComException
    {
        com.evnorex.ole.automation.ApplicationState result = new com.evnorex.ole.automation.ApplicationState();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariant139(Variant valueName) throws ComException
    {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const(valueName)});
    }

    public BStr getBStr140() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate141(Date dateTime) throws ComException
    {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {dateTime});
    }

    public com.evnorex.ole.automation2.AddIns getAddIns142() throws ComException
    {
        com.evnorex.ole.automation2.AddIns result = new com.evnorex.ole.automation2.AddIns();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStrVariant143(BStr key, Variant value) throws ComException
    {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {key == null ? PTR_NULL : new Const(key), value == null ? PTR_NULL : new Const(value)});
    }

    public void setDocumentArray144(com.evnorex.ole.automation2.DocumentDispatch10[] history) throws ComException
    {
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {history == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) history))});
    }

    public void setVariantBool145(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {y});
    }

    public BStr getBStr146() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate147() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool148() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSelectionObject149(SelectionObject sel) throws ComException
    {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] {sel});
    }

    public BStr getBStr150() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBStr151(BStr handle) throws ComException
    {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] {handle == null ? PTR_NULL : new Const(handle)});
    }

    public void setOptionSet152(OptionSet value) throws ComException
    {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const((Parameter) value)});
    }

    public void setVariantBool153(VariantBool visibility) throws ComException
    {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {visibility});
    }

    public Properties2 getProperties154() throws ComException
    {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariantBool155(VariantBool y) throws ComException
    {
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] {y});
    }

    public Item getItem156() throws ComException
    {
        Item result = new Item();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentCollection getDocumentCollection157() throws ComException
    {
        DocumentCollectionImpl result = new DocumentCollectionImpl();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void call158() throws ComException
    {
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] {});
    }

    public Date getDate159() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBStr160() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void call161() throws ComException
    {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[] {});
    }

    public BStr getBStr162() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SelectionObject getSelectionObject163() throws ComException
    {
        SelectionObject result = new SelectionObject();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getVariantBool164() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
