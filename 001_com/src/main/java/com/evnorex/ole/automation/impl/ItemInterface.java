package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.ExportFormatEnum;
import com.evnorex.ole.automation.MailItemDispatch;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.WorkbookDispatch;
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
 * Wrapper of the COM interface MailItemDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemInterface extends IDispatchImpl implements MailItemDispatch {

    public ItemInterface() {
    }

    public ItemInterface(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemInterface(IUnknown that) throws ComException {
        super(that);
    }

    public ItemInterface(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemInterface(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setValue(Variant obj) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue(Variant obj) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{obj, new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getDocument() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runMacro() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getItemByName(BStr obj, Variant n) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public void invokeWithArgs(Variant args, Variant n) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{args, n});
    }

    @Override
    public ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) obj), n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{obj == null ? PTR_NULL : (Parameter) obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAddressLine() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAddressLine(BStr text) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{text});
    }

    @Override
    public void setAllDay(VariantBool num) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{num});
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getRecipients() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void markAsRead() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getEndTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getOrganizer() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRecurring() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getDuration() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCustomField(Variant isCode) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{isCode});
    }

    @Override
    public Variant getCustomField() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNotes(BStr text) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{text});
    }

    @Override
    public Int32 getReminderMinutes() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getAttendees() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr text) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{text});
    }

    @Override
    public Int32 getStatus() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStatus(Int32 status) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{status});
    }

    @Override
    public void setTitle(BStr subject) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{subject});
    }

    @Override
    public ExportFormatEnum getAttachments() throws ComException {
        ExportFormatEnum result = new ExportFormatEnum();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getSession() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOrganizer(BStr str) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{str});
    }

    @Override
    public Object clone() {
        return new ItemInterface(this);
    }
}
