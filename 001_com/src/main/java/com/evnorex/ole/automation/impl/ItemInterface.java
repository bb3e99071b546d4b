package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.ExportFormatEnum;
import com.evnorex.ole.automation.MailItemDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
public class ItemInterface extends ApplicationDispatchImpl implements MailItemDispatch {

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
