package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.LayoutMode;
import com.evnorex.ole.wrappers.OrientationFlags;
import com.evnorex.ole.wrappers.PropertyFlags;
import com.evnorex.ole.wrappers.ReportDispatch;
import com.evnorex.ole.wrappers.Units;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ReportDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ReportDispatchImpl extends IDispatchImpl implements ReportDispatch {

    public ReportDispatchImpl() {
    }

    public ReportDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ReportDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ReportDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ReportDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PropertyFlags getHeader() throws ComException {
        PropertyFlags result = new PropertyFlags();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUnits(Units value) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ErrorCodeEnum getRange() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getItems() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OrientationFlags getFooter() throws ComException {
        OrientationFlags result = new OrientationFlags();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Units getParent() throws ComException {
        Units result = new Units();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getSettings() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAuthor(BStr value) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSubject(BStr value) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{value});
    }

    @Override
    public LayoutMode getTable() throws ComException {
        LayoutMode result = new LayoutMode();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeading(BStr value) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getSummary() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeader(PropertyFlags value) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFooter(OrientationFlags value) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTable(LayoutMode value) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ReportDispatchImpl(this);
    }
}
