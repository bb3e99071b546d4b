package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.OObject;
import com.evnorex.ole.automation.ApplicationDispatch2;
import com.evnorex.ole.automation.ObjectAccessor;
import com.evnorex.ole.automation.RecipientDispatch;
import com.evnorex.ole.automation.TaskDispatch;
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
 * Wrapper of the COM interface TaskDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class TaskItem extends IDispatchImpl implements TaskDispatch {

    public TaskItem() {
    }

    public TaskItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public TaskItem(IUnknown that) throws ComException {
        super(that);
    }

    public TaskItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public TaskItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{name});
    }

    @Override
    public BStr getUserName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPropertyValue(BStr p, Variant val) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p, val});
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RecipientDispatch getRecipient() throws ComException {
        OObject result = new OObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReceivedTime(Date receivedTime) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{receivedTime});
    }

    @Override
    public BStr getSubjectPrefix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getFlags() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isNotified() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNote() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getEmail() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSession() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPriority(Int32 priority) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{priority});
    }

    @Override
    public void setCompany(BStr company) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{company});
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPhone() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getPercentDone() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch2 getContact() throws ComException {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStatus(Int32 status) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{status});
    }

    @Override
    public BStr getJobTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isComplete() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCustomField(BStr property, Int32 propertyNumber) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{property, propertyNumber});
    }

    @Override
    public Date getCompletedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComplete(VariantBool isComplete) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{isComplete});
    }

    @Override
    public void setAssignee(BStr assignee) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{assignee});
    }

    @Override
    public Int32 indexOf(BStr p, Variant start) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{p, start, new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationDispatch2 getOwnerContact() throws ComException {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNotes() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr filterName) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{filterName});
    }

    @Override
    public ObjectAccessor getAttachmentList() throws ComException {
        ObjectAccessorImpl result = new ObjectAccessorImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getAccessLevel() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentFolder() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRange(Int32 maxNumToFind, Variant matchWord) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{maxNumToFind, matchWord});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setPinned(VariantBool pinned) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{pinned});
    }

    @Override
    public Date getCreatedTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOwner(Variant owner) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{owner});
    }

    @Override
    public IDispatch getApplicationRef() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void flush() throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{});
    }

    @Override
    public IUnknown getNative() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getSortOrder() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue(Int32 index) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void setTitleText(BStr titleText) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{titleText});
    }

    @Override
    public Date getLastChange() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDisplayText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getIdentifier() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new TaskItem(this);
    }
}
