/*
 * Dispatch interface extending IWordDocumentDispatch with message-style accessors. Text fields use
 * BStr and the sent and received times use Date. Importance, size and attachment count are Int32,
 * and the flagged and read states are VariantBool. Some fields are write-only here: cc, bcc,
 * subject, tag and read state have setters but no getters. Every method declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface IComMailItem extends IWordDocumentDispatch
{
    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    void setCc(BStr cc) throws ComException;

    void setBcc(BStr bstr) throws ComException;

    void setBody(BStr bstr) throws ComException;

    VariantBool isFlagged() throws ComException;

    /**
     * Returns the underlying object as a bare IUnknown, so it must be queried before typed use.
     */
    IUnknown getNativeObject() throws ComException;

    /**
     * Importance can be both set and read as an Int32, and so can the sender name as a BStr.
     */
    void setImportance(Int32 args) throws ComException;

    Int32 getSize() throws ComException;

    BStr getSenderName() throws ComException;

    void setSenderName(BStr args) throws ComException;

    BStr getRecipientTo() throws ComException;

    Date getSentDate() throws ComException;

    Int32 getImportance() throws ComException;

    Int32 getAttachmentCount() throws ComException;

    BStr getConversationTopic() throws ComException;

    void markComplete() throws ComException;

    void setTag(Variant args) throws ComException;

    void setSubject(BStr bstr) throws ComException;

    /**
     * The parent and the recipients both come back as AutomationBase.
     */
    AutomationBase getParentItem() throws ComException;

    Date getReceivedDate() throws ComException;

    BStr getBody() throws ComException;

    /**
     * Takes no arguments and returns a Variant whose content type is decided by the COM object.
     */
    Variant getItemProperty() throws ComException;

    AutomationBase getRecipients() throws ComException;

    void setRead(VariantBool args) throws ComException;

    WdBuiltinStyle getAttachments() throws ComException;
}
