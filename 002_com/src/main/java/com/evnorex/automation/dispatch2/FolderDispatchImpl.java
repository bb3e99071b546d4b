package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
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
import com.evnorex.ole.automation2.Table3;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link Table3}
 */
public final class FolderDispatchImpl extends IDispatchImpl implements Table3 {

    public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

    private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

    public FolderDispatchImpl(IUnknown parameter) throws ComException {
        super(parameter);
    }

    public FolderDispatchImpl() {
        super();
    }

    protected FolderDispatchImpl(IUnknownImpl param) throws ComException {
        super(param);
    }

    public FolderDispatchImpl(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
        super(classID, param, classContext);
    }

    @Override
    public void setRows(Int8 param) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{param});
    }

    public IID getIID() {
        return IID_VALUE;
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 iid = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(
                iid)});
        return iid;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 iid = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(
                iid)});
        return iid;
    }

    @Override
    public Object clone() {
        return new FolderDispatchImpl(this);
    }

    public FolderDispatchImpl(CLSID classID, ClsCtx classContext) throws ComException {
        super(classID, classContext);
    }

    @Override
    public void setFlags(Int8 param) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{param});
    }

    @Override
    public Int8 getRows() throws ComException {
        Int8 iid = new Int8();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
        return iid;
    }

    @Override
    public Int8 getStyle() throws ComException {
        Int8 iid = new Int8();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
        return iid;
    }

    @Override
    public void setColumnCount(Int32 param) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{param});
    }

    @Override
    public Int32 getPosition() throws ComException {
        Int32 iid = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(
                iid)});
        return iid;
    }

    @Override
    public IDispatch getCell() throws ComException {
        IDispatchImpl iid = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(
                iid)});
        return iid;
    }

    @Override
    public void setTargets(IDispatch[] param) throws ComException {
        ComplexArray parameterArray = new ComplexArray((Parameter[]) param);
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                parameterArray == null ? PTR_NULL : new Const(parameterArray)});
    }

    @Override
    public void setTarget(IDispatch param) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                param == null ? PTR_NULL : new Const((Parameter) param)});
    }

    @Override
    public void setWidth(Int32 param) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{param});
    }

    @Override
    public void setPosition(Int32 param) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{param});
    }
}
