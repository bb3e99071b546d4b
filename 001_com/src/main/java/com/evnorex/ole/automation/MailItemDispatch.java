/*
 * Extends ApplicationDispatch with accessors exchanged as BStr, Int32, VariantBool, Variant and
 * COM Date wrappers, all able to fail with ComException. Not every value goes both ways in this
 * interface. getStatus and setStatus pair up, as do the custom field accessors. Location, start
 * and end time and duration are only read, while notes, category and all-day are only written.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface MailItemDispatch extends ApplicationDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    BStr getAddressLine() throws ComException;

    void setAddressLine(BStr text) throws ComException;

    void setAllDay(VariantBool num) throws ComException;

    Date getStartTime() throws ComException;

    /**
     * getRecipients and getAttendees both return ApplicationInterface2 wrappers.
     */
    ApplicationInterface2 getRecipients() throws ComException;

    void markAsRead() throws ComException;

    BStr getLocation() throws ComException;

    Date getEndTime() throws ComException;

    BStr getSubject() throws ComException;

    BStr getOrganizer() throws ComException;

    VariantBool isRecurring() throws ComException;

    Int32 getDuration() throws ComException;

    void setCustomField(Variant isCode) throws ComException;

    Variant getCustomField() throws ComException;

    void setNotes(BStr text) throws ComException;

    Int32 getReminderMinutes() throws ComException;

    ApplicationInterface2 getAttendees() throws ComException;

    void setCategory(BStr text) throws ComException;

    Int32 getStatus() throws ComException;

    void setStatus(Int32 status) throws ComException;

    void setTitle(BStr subject) throws ComException;

    /**
     * getAttachments returns an ExportFormatEnum, not a dispatch wrapper.
     */
    ExportFormatEnum getAttachments() throws ComException;

    /**
     * getSession returns a bare IUnknown, which a caller has to query for a specific interface
     * before use.
     */
    IUnknown getSession() throws ComException;

    void setOrganizer(BStr str) throws ComException;


}
