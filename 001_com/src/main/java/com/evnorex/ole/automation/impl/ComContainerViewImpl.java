package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ComNumericBase;
import com.evnorex.ole.automation.CollectionInterface;
import com.evnorex.ole.automation.ComContainerView;
import com.evnorex.ole.automation.ObjectBase;
import com.evnorex.ole.automation.StatusEnum;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ComContainerView: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComContainerViewImpl extends IDispatchImpl implements ComContainerView {

    public ComContainerViewImpl() {
    }

    public ComContainerViewImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComContainerViewImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComContainerViewImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComContainerViewImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public StatusEnum getSource() throws ComException {
        StatusEnum result = new StatusEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectBase getParent() throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public CollectionInterface getRange() throws ComException {
        CollectionInterfaceImpl result = new CollectionInterfaceImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectBase findItem(StatusEnum fs) throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{fs, new Pointer(result)});
        return result;
    }

    @Override
    public void setRange(CollectionInterface collection) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{collection == null ? PTR_NULL : (Parameter) collection});
    }

    @Override
    public Object clone() {
        return new ComContainerViewImpl(this);
    }
}
