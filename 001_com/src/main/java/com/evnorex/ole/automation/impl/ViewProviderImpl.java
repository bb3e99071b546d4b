package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.DocumentObject;
import com.evnorex.automation.dispatch2.ViewProvider;
import com.evnorex.automation.dispatch2.WindowAutomation;
import com.evnorex.ole.automation.impl.WindowAutomationImpl;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ViewProvider: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ViewProviderImpl extends IDispatchImpl implements ViewProvider {

    public ViewProviderImpl() {
    }

    public ViewProviderImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ViewProviderImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ViewProviderImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ViewProviderImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getWindowHandle() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentObject getWindow() throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getHandle() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowAutomation execute(Variant p0, Variant p1, Variant p2, Variant p3, Variant p4) throws ComException {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{p0, p1, p2, p3, p4, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowAutomation executeSimple(Variant p0) throws ComException {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ViewProviderImpl(this);
    }
}
