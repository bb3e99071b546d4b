package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.OObject;
import com.evnorex.ole.automation.ApplicationDispatch2;
import com.evnorex.ole.automation.ApplicationDispatch4;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.ObjectModel;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.RecipientDispatch;
import com.evnorex.ole.automation.TaskDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface ApplicationDispatch4: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationDispatch4Impl extends IDispatchImpl implements ApplicationDispatch4 {

    public ApplicationDispatch4Impl() {
    }

    public ApplicationDispatch4Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch4Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch4Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch4Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Variant findItems(IUnknown[] pDispatch, Int32 fixed) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) pDispatch), fixed, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNameOf(Variant id) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public RecipientDispatch openItem(BStr id) throws ComException {
        OObject result = new OObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public ObjectModel addItem(BStr id, VariantBool delayRender, Int32 fixed) throws ComException {
        ObjectModelImpl result = new ObjectModelImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{id, delayRender, fixed, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isMatch(BStr id, BStr resId) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{id, resId, new Pointer(result)});
        return result;
    }

    @Override
    public TaskDispatch lookupBy(BStr id, Variant str, Variant fixed) throws ComException {
        TaskItem result = new TaskItem();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{id, str, fixed, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValueAt(IUnknown pDispatch, Int32 fixed) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{pDispatch == null ? PTR_NULL : (Parameter) pDispatch, fixed, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 indexOfItem(IUnknown dispatch, Int32 fixed, Variant str, VariantBool delayRender) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{dispatch == null ? PTR_NULL : (Parameter) dispatch, fixed, str, delayRender, new Pointer(result)});
        return result;
    }

    @Override
    public void removeItem(IUnknown dispatch) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{dispatch == null ? PTR_NULL : (Parameter) dispatch});
    }

    @Override
    public Date addDays(Date time) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{time, new Pointer(result)});
        return result;
    }

    @Override
    public TaskDispatch findByName(BStr id, Variant fixed) throws ComException {
        TaskItem result = new TaskItem();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{id, fixed, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void removeItems(IUnknown[] pDispatch) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) pDispatch)});
    }

    @Override
    public BStr formatText(BStr id) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getItemAt(IUnknown pDispatch, Int32 fixed) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{pDispatch == null ? PTR_NULL : (Parameter) pDispatch, fixed, new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{});
    }

    @Override
    public ComValueAccessor getFilteredItem(IUnknown pDispatch, VariantBool delayRender) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{pDispatch == null ? PTR_NULL : (Parameter) pDispatch, delayRender, new Pointer(result)});
        return result;
    }

    @Override
    public Date toLocalDate(Date time) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{time, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 countMatches(IUnknown dispatch, BStr id, Variant fixed, VariantBool delayRender) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{dispatch == null ? PTR_NULL : (Parameter) dispatch, id, fixed, delayRender, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getItemsAt(IUnknown[] dispatch, Int32 fixed) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) dispatch), fixed, new Pointer(result)});
        return result;
    }

    @Override
    public ComValueAccessor getFilteredItems(IUnknown[] pDispatch, VariantBool fixed) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) pDispatch), fixed, new Pointer(result)});
        return result;
    }

    @Override
    public void setSize(Int32 pixels, Int32 points) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{pixels, points});
    }

    @Override
    public Int32 countMatchesIn(IUnknown[] pDispatch, BStr id, Variant fixed, VariantBool delayRender) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) pDispatch), id, fixed, delayRender, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TaskDispatch lookupFlag(BStr id, VariantBool num) throws ComException {
        TaskItem result = new TaskItem();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{id, num, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 indexOfItems(IUnknown[] pDispatch, Int32 fixed, Variant str, VariantBool delayRender) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) pDispatch), fixed, str, delayRender, new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr id) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{id});
    }

    @Override
    public void setPath(BStr id) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{id});
    }

    @Override
    public ApplicationDispatch2 invokeAll(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComException {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr id) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{id});
    }

    @Override
    public Variant getValueOf(BStr id) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch4Impl(this);
    }
}
