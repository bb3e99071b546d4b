/*
 * Declares a large automation interface over IDispatch made mostly of getters and setters, plus
 * the argument-free operations refresh, flush and close. Text comes back as BStr, yes/no values as
 * VariantBool, numbers as Int32 and times as Date. getSession, getParentFolder and
 * getApplicationRef return a plain IDispatch, and getNative returns a raw IUnknown. Each member
 * declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface TaskDispatch extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public void setName(final BStr name) throws ComException;

    public BStr getUserName() throws ComException;

    /**
     * Pairs a BStr name with a Variant value, so the value may be of any automation type.
     */
    public void setPropertyValue(final BStr p, final Variant val) throws ComException;

    public BStr getFullName() throws ComException;

    public RecipientDispatch getRecipient() throws ComException;

    public void setReceivedTime(final Date receivedTime) throws ComException;

    public BStr getSubjectPrefix() throws ComException;

    public Int32 getFlags() throws ComException;

    public VariantBool isNotified() throws ComException;

    public BStr getNote() throws ComException;

    public BStr getAddress() throws ComException;

    public BStr getEmail() throws ComException;

    public IDispatch getSession() throws ComException;

    public Date getDueDate() throws ComException;

    public void setPriority(final Int32 priority) throws ComException;

    public void setCompany(final BStr company) throws ComException;

    public Date getStartTime() throws ComException;

    public BStr getPhone() throws ComException;

    public Int32 getPercentDone() throws ComException;

    /**
     * getContact and getOwnerContact both return ApplicationDispatch2, the same interface
     * FolderClass creates instances of.
     */
    public ApplicationDispatch2 getContact() throws ComException;

    public void setStatus(final Int32 status) throws ComException;

    public BStr getJobTitle() throws ComException;

    public VariantBool isComplete() throws ComException;

    /**
     * Unlike setPropertyValue, the second argument here is an Int32, not a Variant.
     */
    public void setCustomField(final BStr property, final Int32 propertyNumber) throws ComException;

    public Date getCompletedDate() throws ComException;

    public void setComplete(final VariantBool isComplete) throws ComException;

    public void setAssignee(final BStr assignee) throws ComException;

    /**
     * Returns an Int32 for a BStr argument; start is a Variant, so any automation value may be
     * given for it.
     */
    public Int32 indexOf(final BStr p, final Variant start) throws ComException;

    public void refresh() throws ComException;

    public ApplicationDispatch2 getOwnerContact() throws ComException;

    public BStr getNotes() throws ComException;

    public void setCategory(final BStr filterName) throws ComException;

    public ObjectAccessor getAttachmentList() throws ComException;

    public Int32 getAccessLevel() throws ComException;

    public IDispatch getParentFolder() throws ComException;

    /**
     * Takes an Int32 and a Variant and returns nothing, so failure shows only as ComException.
     */
    public void setRange(final Int32 maxNumToFind, final Variant matchWord) throws ComException;

    public void close() throws ComException;

    public void setPinned(final VariantBool pinned) throws ComException;

    public Date getCreatedTime() throws ComException;

    public void setOwner(final Variant owner) throws ComException;

    public IDispatch getApplicationRef() throws ComException;

    public void flush() throws ComException;

    public IUnknown getNative() throws ComException;

    public VariantBool isHidden() throws ComException;

    public Int32 getSortOrder() throws ComException;

    /**
     * Reads by Int32 index and returns a Variant, so the caller must check the variant's type
     * before using the value.
     */
    public Variant getValue(final Int32 index) throws ComException;

    public void setTitleText(final BStr titleText) throws ComException;

    public Date getLastChange() throws ComException;

    public VariantBool isEnabled() throws ComException;

    public BStr getDisplayText() throws ComException;

    public BStr getText() throws ComException;

    public BStr getIdentifier() throws ComException;
}
