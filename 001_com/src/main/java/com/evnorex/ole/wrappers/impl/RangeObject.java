package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.wrappers.OpenMode;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
import com.evnorex.ole.wrappers.StyleDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;

/**
 * Wrapper of the COM interface StyleDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class RangeObject extends IDispatchImpl implements StyleDispatch {

    public RangeObject() {
    }

    public RangeObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RangeObject(IUnknown that) throws ComException {
        super(that);
    }

    public RangeObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public RangeObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setStyle(PropertyTypeEnum value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setColor(UInt32Param value) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setName(BStr value) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{value});
    }

    @Override
    public UInt32Param getBorder() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchAlt getFont() throws ComException {
        IDispatchAlt result = new DispatchImplFinal();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPoint(IDispatchHandle value) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setPoints(IDispatchHandle[] value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public OpenMode getFill() throws ComException {
        OpenMode result = new OpenMode();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PropertyTypeEnum getStyle() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBorder(OpenMode value) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IDispatchHandle getPoint() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Object clone() {
        return new RangeObject(this);
    }
}
