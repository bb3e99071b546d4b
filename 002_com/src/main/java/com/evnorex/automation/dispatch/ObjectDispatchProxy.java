/*
 * Exposes CommandTarget over a native COM interface on IDispatchImpl, with its own methods in
 * vtable slots 7 to 11, right after the IUnknown and IDispatch ones. execute takes no arguments.
 * getParent and findTarget return an empty BaseObjectImpl that the native call fills through a
 * Pointer. The text pair reads a fresh BStr and writes one wrapped in Const.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.AkDispatch;
import com.evnorex.ole.automation.CommandTarget;
import com.evnorex.ole.automation.ComEnumCommand;

/**
 * COM wrapper for {@link CommandTarget}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class ObjectDispatchProxy extends IDispatchImpl implements CommandTarget {

    public static final String progId = unnamed.StringDecoder.decode("");
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecoder.decode(""));

    public IID getIID() {
        return iid;
    }

    public ObjectDispatchProxy() {
        super();
    }

    public ObjectDispatchProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public ObjectDispatchProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ObjectDispatchProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected ObjectDispatchProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Returns a new ObjectDispatchProxy built from this one, with the same class and IID.
        return new ObjectDispatchProxy(this);
    }

    @Override
    public void execute () throws ComException {
        // Passes an empty argument array because slot 7 takes no arguments here. With no result to
        // return, any failure surfaces only as a ComException.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[0]);
    }

    @Override
    public AkDispatch getParent () throws ComException {
        // BaseObjectImpl is returned as AkDispatch without a cast, so it is an AkDispatch. It
        // starts unattached, and the native call writes into it through the Pointer.
        BaseObjectImpl sarArguments = new BaseObjectImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public AkDispatch findTarget (ComEnumCommand varIn) throws ComException {
        BaseObjectImpl varOut = new BaseObjectImpl();
        // The input enum value goes first, by value, and the Pointer for the output comes second.
        // Swapping them would hand the native method the wrong types.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{varIn, varOut == null ? PTR_NULL : new Pointer(varOut)});
        return varOut;
    }

    @Override
    public BStr getText () throws ComException {
        BStr sarArguments = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setCommand (BStr sarArguments) throws ComException {
        // A null command is sent as PTR_NULL. Otherwise the BStr goes in wrapped in Const.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{sarArguments == null ? PTR_NULL : (Parameter) (Object) new Const(sarArguments)});
    }

}
