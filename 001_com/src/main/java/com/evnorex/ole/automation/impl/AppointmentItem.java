package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ProfileImpl;
import com.evnorex.ole.automation.AppointmentDispatch;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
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
 * Wrapper of the COM interface AppointmentDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class AppointmentItem extends IDispatchImpl implements AppointmentDispatch {

    public AppointmentItem() {
    }

    public AppointmentItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AppointmentItem(IUnknown that) throws ComException {
        super(that);
    }

    public AppointmentItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AppointmentItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setReadOnly(VariantBool readOnly) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{readOnly});
    }

    @Override
    public VariantBool containsItem(Variant o, Variant fallback) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{o, fallback, new Pointer(result)});
        return result;
    }

    @Override
    public void insertItem(Variant fallback, Variant namedValue) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{fallback, namedValue});
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStartTime(Date startTime) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{startTime});
    }

    @Override
    public IDispatch getCreator() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr subject) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{subject});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr formatRange(Date startDate, Int32 includeFlags, Variant excludeFlags) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{startDate, includeFlags, excludeFlags, new Pointer(result)});
        return result;
    }

    @Override
    public void delete() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setLocation(BStr location) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{location});
    }

    @Override
    public void setDuration(Int32 duration) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{duration});
    }

    @Override
    public VariantBool isAllDay() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getDuration() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRecurrenceType() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getOrganizer() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRecurring() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile getRecurrencePattern() throws ComException {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getEndTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getBodyText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getProperty(Variant filterName) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{filterName, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getBusyStatus() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBody(BStr body) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{body});
    }

    @Override
    public WorkbookDispatch getReminder() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setImportance(Int32 importance) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{importance});
    }

    @Override
    public Int32 getImportance() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new AppointmentItem(this);
    }
}
