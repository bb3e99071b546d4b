package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComEnumModes2;
import com.evnorex.ole.automation.ViewFlags;
import com.evnorex.ole.automation.WindowInterface;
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
 * Wrapper of the COM interface WindowInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowInterfaceImpl extends IDispatchImpl implements WindowInterface {

    public WindowInterfaceImpl() {
    }

    public WindowInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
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
    public ComEnumModes2 getItem() throws ComException {
        ComEnumModes2 result = new ComEnumModes2();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(ComEnumModes2 item) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{item});
    }

    @Override
    public Object clone() {
        return new WindowInterfaceImpl(this);
    }
}
