package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.SaveFormat2;
import com.evnorex.ole.wrappers.ComEnumL;
import com.evnorex.ole.wrappers.DocumentSettings;
import com.evnorex.ole.wrappers.Orientation;
import com.evnorex.ole.wrappers.PrintQuality;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
import com.jniwrapper.ComplexArray;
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;

/**
 * Wrapper of the COM interface DocumentSettings: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class PaneObject extends IDispatchImpl implements DocumentSettings {

    public PaneObject() {
    }

    public PaneObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public PaneObject(IUnknown that) throws ComException {
        super(that);
    }

    public PaneObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public PaneObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setPrintQuality(PrintQuality printQuality) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{printQuality});
    }

    @Override
    public void setTrackChanges(VariantBool trackChanges) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{trackChanges});
    }

    @Override
    public void setSaved(VariantBool saved) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{saved});
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{name});
    }

    @Override
    public void setSaveFormat(SaveFormat2 saveFormat) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{saveFormat});
    }

    @Override
    public void setValue(Variant data) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{data});
    }

    @Override
    public void setHandle(UInt32Param ulHnd) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ulHnd});
    }

    @Override
    public UInt32Param getHandle() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumL getLayout() throws ComException {
        ComEnumL result = new ComEnumL();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchAlt getOwnerObject() throws ComException {
        IDispatchAlt result = new DispatchImplFinal();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PrintQuality getPrintQuality() throws ComException {
        PrintQuality result = new PrintQuality();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Orientation getOrientation() throws ComException {
        Orientation result = new Orientation();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isAutoSave() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreated(Date created) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{created});
    }

    @Override
    public void setOwnerHandle(UInt32Param ulHnd) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{ulHnd});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public Date getModified() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormat2 getSaveFormat() throws ComException {
        SaveFormat2 result = new SaveFormat2();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public UInt32Param getOwnerHandle() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOrientation(Orientation orientation) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{orientation});
    }

    @Override
    public Date getAccessed() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setModified(Date modified) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{modified});
    }

    @Override
    public void setLayout(ComEnumL layout) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{layout});
    }

    @Override
    public void setAccessed(Date accessed) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{accessed});
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setObjects(IDispatchHandle[] objRefs) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) objRefs)});
    }

    @Override
    public void setObject(IDispatchHandle objRef) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{objRef == null ? PTR_NULL : (Parameter) objRef});
    }

    @Override
    public IDispatchHandle getObject() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrinted(VariantBool printed) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{printed});
    }

    @Override
    public void setHidden(VariantBool hidden) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{hidden});
    }

    @Override
    public BStr getComment() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPropertyType(PropertyTypeEnum propertyType) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{propertyType});
    }

    @Override
    public PropertyTypeEnum getPropertyType() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new PaneObject(this);
    }
}
