package com.evnorex.ole.automation;

import com.evnorex.automation.dispatch.ComNumericBase;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ChartDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class AppWindow extends IDispatchImpl implements ChartDispatch {

    public AppWindow() {
    }

    public AppWindow(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AppWindow(IUnknown that) throws ComException {
        super(that);
    }

    public AppWindow(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AppWindow(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ObjectBase getSeries() throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{});
    }

    @Override
    public ObjectBase getSeriesAt(StatusEnum status) throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{status, new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new AppWindow(this);
    }
}
