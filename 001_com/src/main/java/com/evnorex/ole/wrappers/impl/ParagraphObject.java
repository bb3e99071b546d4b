package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.ole.wrappers.ModeFlags;
import com.evnorex.ole.wrappers.ParagraphInterface;
import com.evnorex.ole.wrappers.PrintQuality;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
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
 * Wrapper of the COM interface ParagraphInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ParagraphObject extends IDispatchImpl implements ParagraphInterface {

    public ParagraphObject() {
    }

    public ParagraphObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ParagraphObject(IUnknown that) throws ComException {
        super(that);
    }

    public ParagraphObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ParagraphObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setFlag(VariantBool path) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{path});
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setQuality(PrintQuality quality) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{quality});
    }

    @Override
    public void setObjects(IDispatchHandle[] objectlisting) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) objectlisting)});
    }

    @Override
    public void setName(BStr pathStripSpaces) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pathStripSpaces});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setActive(VariantBool flag) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{flag});
    }

    @Override
    public IDispatchHandle getObject() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchHandle getPrimaryObject() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPresent() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool pressedState) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{pressedState});
    }

    @Override
    public ModeFlags getMode() throws ComException {
        ModeFlags result = new ModeFlags();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMode(ModeFlags mode) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{mode});
    }

    @Override
    public void setLabel(BStr title) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{title});
    }

    @Override
    public IDispatchAlt getAltObject() throws ComException {
        IDispatchAlt result = new DispatchImplFinal();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setObject(IDispatchHandle element) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{element == null ? PTR_NULL : (Parameter) element});
    }

    @Override
    public PropertyTypeEnum getPropertyType() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSet() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrimaryObjects(IDispatchHandle[] callback) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) callback)});
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public PrintQuality getQuality() throws ComException {
        PrintQuality result = new PrintQuality();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrimaryObject(IDispatchHandle callback) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{callback == null ? PTR_NULL : (Parameter) callback});
    }

    @Override
    public void setPropertyType(PropertyTypeEnum resStringNum) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{resStringNum});
    }

    @Override
    public Object clone() {
        return new ParagraphObject(this);
    }
}
