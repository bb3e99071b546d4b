package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.wrappers.DocumentInterface;
import com.evnorex.ole.wrappers.Orientation;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.automation.items.DispatchImplBase;

/**
 * Wrapper of the COM interface DocumentInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentInterfaceImpl extends IDispatchImpl implements DocumentInterface {

    public DocumentInterfaceImpl() {
    }

    public DocumentInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Orientation getFont() throws ComException {
        Orientation result = new Orientation();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void getBorderStyle(UInt32Param classManipulator) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{classManipulator});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFillFormat(IDispatchHandle objectRef) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{objectRef == null ? PTR_NULL : (Parameter) objectRef});
    }

    @Override
    public void getBorderStyle(VariantBool expressionValue) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{expressionValue});
    }

    @Override
    public void setFillFormat(PropertyTypeEnum pTypeEnum) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{pTypeEnum});
    }

    @Override
    public void setFillFormat(Orientation initialValue) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{initialValue});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public UInt32Param getBorder() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchHandle getShadow() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFillFormat(VariantBool pressedState) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{pressedState});
    }

    @Override
    public UInt32Param getBorderStyle() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFillFormat(IDispatchHandle[] objectlisting) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) objectlisting)});
    }

    @Override
    public PropertyTypeEnum setFillFormat() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFillFormat(UInt32Param resStringNum) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{resStringNum});
    }

    @Override
    public Object clone() {
        return new DocumentInterfaceImpl(this);
    }
}
