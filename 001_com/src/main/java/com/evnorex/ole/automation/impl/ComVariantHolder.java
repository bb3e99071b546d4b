package com.evnorex.ole.automation.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation2.Settings2;

/**
 * Wrapper of the COM interface ComVariantHolder: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComVariantHolder extends IDispatchImpl implements com.evnorex.ole.automation.ComVariantHolder {

    public ComVariantHolder() {
    }

    public ComVariantHolder(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComVariantHolder(IUnknown that) throws ComException {
        super(that);
    }

    public ComVariantHolder(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComVariantHolder(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Settings2 getWindow() throws ComException {
        Settings2 result = new Settings2();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool getVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool variantbool) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{variantbool});
    }

    @Override
    public void setData(Variant variant) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public Variant getData() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComVariantHolder(this);
    }
}
