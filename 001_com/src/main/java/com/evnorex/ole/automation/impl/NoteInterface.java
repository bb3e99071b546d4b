package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ComNumericBase;
import com.evnorex.ole.automation.ObjectBase;
import com.evnorex.ole.automation.StatusEnum;
import com.evnorex.ole.automation.WindowDispatch5;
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
 * Wrapper of the COM interface WindowDispatch5: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class NoteInterface extends IDispatchImpl implements WindowDispatch5 {

    public NoteInterface() {
    }

    public NoteInterface(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NoteInterface(IUnknown that) throws ComException {
        super(that);
    }

    public NoteInterface(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public NoteInterface(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public VariantBool setEnabled(VariantBool enabled) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{enabled, new Pointer(result)});
        return result;
    }

    @Override
    public ObjectBase openWindow(StatusEnum status) throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{status, new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    @Override
    public ObjectBase getParent() throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool setVisible(VariantBool visible) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{visible, new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool setTopmost(VariantBool topmost) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{topmost, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new NoteInterface(this);
    }
}
