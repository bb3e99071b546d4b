package com.evnorex.ole.automation;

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

/**
 * Wrapper of the COM interface WindowDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowDispatch3Impl extends IDispatchImpl implements WindowDispatch3 {

    public WindowDispatch3Impl() {
    }

    public WindowDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowDispatch3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowDispatch3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setBorder(ConstantsEnumA AValue) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{AValue});
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{caption});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{title});
    }

    @Override
    public void setStatus(BStr status) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{status});
    }

    @Override
    public void setView(PriorityEnum view) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{view});
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public void setPane(AlignmentEnum index) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{index});
    }

    @Override
    public void setWindowName(BStr window_name) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{window_name});
    }

    @Override
    public void setSheets(ComEnumKinds sheets) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{sheets});
    }

    @Override
    public ConstantsEnumA getBorderObject() throws ComException {
        ConstantsEnumA result = new ConstantsEnumA();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getStatus() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnum getPanes() throws ComException {
        AlignmentEnum result = new AlignmentEnum();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PriorityEnum getView() throws ComException {
        PriorityEnum result = new PriorityEnum();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumKinds getSheets() throws ComException {
        ComEnumKinds result = new ComEnumKinds();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone() {
        return new WindowDispatch3Impl(this);
    }
}
