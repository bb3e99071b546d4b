package com.evnorex.interop.ole.automation.api.impl;

import com.evnorex.automation.dispatch.ProfileImpl;
import com.evnorex.ole.automation.ComFlagsA;
import com.evnorex.ole.automation.ComSettingsView;
import com.evnorex.ole.automation.Profile;
import com.jniwrapper.Int64;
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
 * Wrapper of the COM interface ComSettingsView: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComSettingsImpl extends IDispatchImpl implements ComSettingsView {

    public ComSettingsImpl() {
    }

    public ComSettingsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComSettingsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComSettingsImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComSettingsImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int64 getByteCount() throws ComException {
        Int64 result = new Int64();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool show) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{show});
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile getOwner() throws ComException {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setBold(VariantBool bold) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{bold});
    }

    @Override
    public VariantBool isBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItalic(VariantBool italic) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{italic});
    }

    @Override
    public void setFont(ComFlagsA font) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{font});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUnderline(VariantBool underline) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{underline});
    }

    @Override
    public void setStrike(VariantBool strike) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{strike});
    }

    @Override
    public void setWrapped(VariantBool wrap) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{wrap});
    }

    @Override
    public VariantBool isUnderline() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isStrike() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isWrapped() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoFit(VariantBool fit) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{fit});
    }

    @Override
    public void setShadow(VariantBool flag) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{flag});
    }

    @Override
    public void setTitleVisible(VariantBool titled) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{titled});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isShadow() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMerged(VariantBool merge) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{merge});
    }

    @Override
    public void setPrinted(VariantBool print) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{print});
    }

    @Override
    public ComFlagsA getFont() throws ComException {
        ComFlagsA result = new ComFlagsA();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isMerged() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComSettingsImpl(this);
    }
}
