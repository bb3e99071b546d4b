package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComIntEnumA;
import com.evnorex.ole.automation.SettingsHolderView;
import com.evnorex.ole.automation.ViewFlags;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface SettingsHolderView: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SettingsHolderViewImpl extends IDispatchImpl implements SettingsHolderView {

    public SettingsHolderViewImpl() {
    }

    public SettingsHolderViewImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SettingsHolderViewImpl(IUnknown that) throws ComException {
        super(that);
    }

    public SettingsHolderViewImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SettingsHolderViewImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ViewFlags getStyle() throws ComException {
        ViewFlags result = new ViewFlags();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSettings(ComIntEnumA variant) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public ComIntEnumA getSettings() throws ComException {
        ComIntEnumA result = new ComIntEnumA();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new SettingsHolderViewImpl(this);
    }
}
