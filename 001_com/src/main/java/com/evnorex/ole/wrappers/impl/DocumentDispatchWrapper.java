package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.Alignment2;
import com.evnorex.ole.automation2.SaveFormat2;
import com.evnorex.ole.wrappers.ComEnumG;
import com.evnorex.ole.wrappers.DocumentDispatch5;
import com.evnorex.ole.wrappers.LevelEnum;
import com.evnorex.ole.wrappers.PrintQuality;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;

/**
 * Wrapper of the COM interface DocumentDispatch5: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatchWrapper extends IDispatchImpl implements DocumentDispatch5 {

    public DocumentDispatchWrapper() {
    }

    public DocumentDispatchWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatchWrapper(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatchWrapper(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatchWrapper(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public LevelEnum getLevel() throws ComException {
        LevelEnum result = new LevelEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PropertyTypeEnum getPropertyType() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Alignment2 getAlignment() throws ComException {
        Alignment2 result = new Alignment2();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr value) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ComEnumG getComEnum() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlagsValue(UInt32Param value) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setComEnum(ComEnumG value) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFlag(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRequired() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFixed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDefault(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IDispatchHandle getObject() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setQuality(PrintQuality value) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCount(Int32 value) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setWrap(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTrackChanges(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getKey() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PrintQuality getQuality() throws ComException {
        PrintQuality result = new PrintQuality();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormat2 getSaveFormat() throws ComException {
        SaveFormat2 result = new SaveFormat2();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public UInt32Param getFlags() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPropertyType(PropertyTypeEnum value) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoSize(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaveFormat(SaveFormat2 value) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAvailable(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setActive(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSelected(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFlags(UInt32Param value) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setPrint(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isTrackChanges() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setObject(IDispatchHandle value) throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setLevel(LevelEnum value) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setHidden(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setIndex(Int32 value) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAlignment(Alignment2 value) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setObjects(IDispatchHandle[] value) throws ComException {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public void setSize(Int32 value) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{value});
    }

    @Override
    public UInt32Param getFlagsValue() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchAlt getObjectAlt() throws ComException {
        IDispatchAlt result = new DispatchImplFinal();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentDispatchWrapper(this);
    }
}
