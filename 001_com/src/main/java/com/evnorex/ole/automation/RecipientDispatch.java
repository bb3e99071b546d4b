/*
 * Declares an automation interface over IDispatch whose members mix typed wrappers with raw COM
 * values. Several members return a plain IDispatch or IUnknown rather than a package wrapper, and
 * text, numbers and times use BStr, Int32 and Date. getCopy returns RecipientDispatch again. Each
 * member declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface RecipientDispatch extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public void setAddress(final BStr pp) throws ComException;

    /**
     * Takes a Date and an Int32 and returns BStr text; the third argument is a Variant, so any
     * automation value may be passed for it.
     */
    public BStr formatDate(final Date date, final Int32 format, final Variant threadIndex) throws ComException;

    public BStr getAddressType() throws ComException;

    public IDispatch getAddressEntry() throws ComException;

    /**
     * Takes a plain IUnknown, whereas the matching getAddressEntry returns an IDispatch.
     */
    public void setAddressEntry(final IUnknown ppv) throws ComException;

    public IDispatch getParentRecipient() throws ComException;

    public void resolve() throws ComException;

    public void delete() throws ComException;

    public IUnknown getNativeEntry() throws ComException;

    public IDispatch getSession() throws ComException;

    public void addTo(final Variant address, final Variant threadItem) throws ComException;

    public RecipientDispatch getCopy() throws ComException;

    public void setRecipientType(final Int32 recipientType, final Variant priority) throws ComException;

    public void setDisplayValue(final Variant displayValue) throws ComException;

    public BStr getEntryIdText() throws ComException;

    public Int32 getTrackingStatus() throws ComException;

    public BStr getDisplayName() throws ComException;

    public IDispatch getFolder() throws ComException;

    /**
     * The only member here with a Java array argument, which holds IUnknown references.
     */
    public void addRange(final IUnknown[] ps) throws ComException;

    public BStr getSmtpAddress() throws ComException;

    public void clearAll() throws ComException;

    public Int32 getType() throws ComException;

    public void setLabel(final BStr label) throws ComException;

    public Variant getField(final Int32 index) throws ComException;

    public BStr getDisplayLabel() throws ComException;

    public void setName(final BStr name) throws ComException;
}
