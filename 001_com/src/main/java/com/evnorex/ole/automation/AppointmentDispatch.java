/*
 * Declares a typed automation interface over IDispatch, identified by its iid constant. Its
 * members are mostly getters and setters over COM types: BStr for text, VariantBool for yes/no
 * values, Int32 for numbers and Date for times. A few members return other wrapper interfaces of
 * this package, such as Profile and WorkbookDispatch. Each member declares ComException, so a
 * failed call on the underlying object surfaces as that checked exception rather than as a return
 * code.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface AppointmentDispatch extends IDispatch {

    /**
     * Resolved once, when the interface is first initialized, from the string returned by
     * StringDecryptor.decryptXorString.
     */
    public static final String iid = StringDecryptor.decryptXorString("");

    public void setReadOnly(final VariantBool readOnly) throws ComException;

    /**
     * Both arguments are Variant, so callers may pass any automation value; the answer comes back
     * as a COM VariantBool, not a Java boolean.
     */
    public VariantBool containsItem(final Variant o, final Variant fallback) throws ComException;

    public void insertItem(final Variant fallback, final Variant namedValue) throws ComException;

    public Int32 getSize() throws ComException;

    public void setStartTime(final Date startTime) throws ComException;

    public IDispatch getCreator() throws ComException;

    public void setTitle(final BStr subject) throws ComException;

    public BStr getTitle() throws ComException;

    public BStr formatRange(final Date startDate, final Int32 includeFlags, final Variant excludeFlags) throws ComException;

    public void delete() throws ComException;

    public void setLocation(final BStr location) throws ComException;

    public void setDuration(final Int32 duration) throws ComException;

    public VariantBool isAllDay() throws ComException;

    public Int32 getDuration() throws ComException;

    public BStr getLocation() throws ComException;

    public Int32 getRecurrenceType() throws ComException;

    public BStr getOrganizer() throws ComException;

    public VariantBool isRecurring() throws ComException;

    public Profile getRecurrencePattern() throws ComException;

    public Date getEndTime() throws ComException;

    public BStr getBodyText() throws ComException;

    public Variant getProperty(final Variant filterName) throws ComException;

    public Int32 getBusyStatus() throws ComException;

    public void setBody(final BStr body) throws ComException;

    public WorkbookDispatch getReminder() throws ComException;

    public void setImportance(final Int32 importance) throws ComException;

    public Int32 getImportance() throws ComException;
}
