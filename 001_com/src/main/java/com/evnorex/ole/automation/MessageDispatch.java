/*
 * Declares a message-like automation interface that extends ApplicationInterface2, so its members
 * add to whatever that parent declares. Text travels as BStr, yes/no values as VariantBool, counts
 * and codes as Int32 and times as Date. Related objects come back as other wrapper interfaces of
 * this package. copyTo and getCopy return MessageDispatch again, so results can be used through
 * the same interface. Each member declares ComException for failures of the underlying automation
 * call.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface MessageDispatch extends ApplicationInterface2 {

    /**
     * Computed once, at interface initialization, by StringDecryptor.decryptXorString.
     */
    public static final String iid = StringDecryptor.decryptXorString("");

    public ModeFlags getSender() throws ComException;

    public VariantBool isUnread() throws ComException;

    public void clearFlags() throws ComException;

    public void setBody(final BStr pvarBody) throws ComException;

    public VariantBool isSent() throws ComException;

    public void setSender(final ModeFlags pVal) throws ComException;

    public void setImportance(final Int32 pVal) throws ComException;

    public BStr getBody() throws ComException;

    /**
     * Setters here return nothing, so a caller confirms a change only by reading the matching
     * getter, as with setUnread and isUnread.
     */
    public void setUnread(final VariantBool pVal) throws ComException;

    public DisplayModeEnum getBodyFormat() throws ComException;

    public void setSensitivity(final Int32 pVal) throws ComException;

    public Date getSentDate() throws ComException;

    public BStr getEntryId() throws ComException;

    public void setCategory(final Int32 category) throws ComException;

    public void setCategories(final BStr Categories) throws ComException;

    public void setFlagStatus(final Int32 pVal) throws ComException;

    /**
     * Only the first of the three arguments is typed; the two Variant arguments accept any
     * automation value, and the result is typed as MessageDispatch.
     */
    public MessageDispatch copyTo(final SortFlags destFolder, final Variant pFlagDate, final Variant newItem) throws ComException;

    public void setDueDate(final Date pVal) throws ComException;

    public BStr getConversationTopic() throws ComException;

    public Date getReceivedTime() throws ComException;

    public ComEnumFlags2 getAttachments() throws ComException;

    public VariantBool isEncrypted() throws ComException;

    public void setStartDate(final Date pVal) throws ComException;

    public void setLocation(final BStr pvarLocation) throws ComException;

    public MessageDispatch getCopy() throws ComException;

    public ApplicationInterface2 getApplication() throws ComException;

    public BStr getDisplayName() throws ComException;

    public BStr getStatus() throws ComException;

    public ViewModeEnum getRecipients() throws ComException;

    public void send() throws ComException;

    /**
     * The only member here that returns a raw SafeArray, so callers must read its element type and
     * bounds themselves.
     */
    public SafeArray getBinaryData() throws ComException;

    public Int32 getPercentComplete() throws ComException;

    public void setTo(final BStr pvarTo) throws ComException;

    public void setCc(final BStr pvarCc) throws ComException;

    public void reply() throws ComException;

    public SortFlags getSaveOptions() throws ComException;

    public BStr getSenderName() throws ComException;

    public BStr getSenderEmail() throws ComException;

    public BStr getHtmlBody() throws ComException;

    public Date getCreationTime() throws ComException;

    /**
     * Typed with ViewModeEnum, the same type getRecipients returns, so a value read from one can
     * be passed to the other.
     */
    public void setRecipients(final ViewModeEnum disposition) throws ComException;

    public void setLastModified(final Date lastModified) throws ComException;

    public BStr getPlainText() throws ComException;

    public Int32 getLanguage() throws ComException;

    public void forward() throws ComException;

    public void setReplyTo(final BStr pvarReplyTo) throws ComException;

    public Int32 getAccessCount() throws ComException;

    public void setDeleteAfterSubmit(final VariantBool pVal) throws ComException;

    public DocumentDispatch2 getParentFolder() throws ComException;
}
