package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.Schedule;
import com.evnorex.ole.automation.Selector;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Selector: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SelectorObject extends IDispatchImpl implements Selector {

    public SelectorObject() {
    }

    public SelectorObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SelectorObject(IUnknown that) throws ComException {
        super(that);
    }

    public SelectorObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SelectorObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Schedule lookup(Variant key) throws ComException {
        ScheduleImpl result = new ScheduleImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Schedule find(Variant key) throws ComException {
        ScheduleImpl result = new ScheduleImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new SelectorObject(this);
    }
}
