package com.evnorex.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * Base wrapper of the com.evnorex.com.interop.BaseDispatch interface (Count and Parent, the two slots after
 * IDispatch's seven); ComAutomationObject extends it.
 */
public class BaseDispatch extends IDispatchImpl implements com.evnorex.com.interop.BaseDispatch {

    private static final IID interfaceId = IID.create(com.evnorex.com.interop.BaseDispatch.BaseIID);

    public BaseDispatch() {
    }

    public BaseDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    protected BaseDispatch(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public BaseDispatch(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public BaseDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx context) throws ComException {
        super(clsid, impl, context);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        return new BaseDispatch(this);
    }

    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { new Pointer(result) });
        return result;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { new Pointer(result) });
        return result;
    }
}
