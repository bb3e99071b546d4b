package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface RangeDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationImpl extends IDispatchImpl implements RangeDispatch {

    public ApplicationImpl() {
    }

    public ApplicationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Variant invokeTwo(Variant index, Variant _default) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{index, _default, new Pointer(result)});
        return result;
    }

    @Override
    public void setNamed(BStr name, Variant val) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{name, val});
    }

    @Override
    public Document6 getParagraphs() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr toText(Variant defaultValue) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{defaultValue, new Pointer(result)});
        return result;
    }

    @Override
    public Variant invokeArray(Variant[] index) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) index), new Pointer(result)});
        return result;
    }

    @Override
    public Date addDate(Date format) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{format, new Pointer(result)});
        return result;
    }

    @Override
    public Variant findText(BStr text) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{text, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant setValueVariant(Variant val) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{val, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getItemByVariant(Variant index) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr text) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{text});
    }

    @Override
    public ErrorCodeEnum getTables() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getByName(BStr name) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public Date addDays(Date value) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{value, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getFont() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationImpl(this);
    }
}
