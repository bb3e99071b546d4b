/*
 * Extends NamedItemDispatch with property accessors exchanged as BStr, Int32 and VariantBool
 * wrappers, each able to fail with ComException. No value here has both a getter and a setter of
 * the same name. For example, getPriority is read while setImportance is written, and isRead sits
 * beside setUnread. A maintainer should not assume a matching accessor exists in this interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface PropertyDispatch3 extends NamedItemDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    void setSubject(BStr text) throws ComException;

    Int32 getPriority() throws ComException;

    VariantBool isRead() throws ComException;

    void setImportance(Int32 id) throws ComException;

    void setFlagged(VariantBool num) throws ComException;

    BStr getFolderPath() throws ComException;

    BStr getSenderName() throws ComException;

    void setRecipient(BStr id) throws ComException;

    Int32 getSize() throws ComException;

    BStr getBody() throws ComException;

    void setUnread(VariantBool num) throws ComException;

    BStr getCategory() throws ComException;

    void setLocation(BStr id) throws ComException;

    void setSender(BStr id) throws ComException;

    VariantBool isDraft() throws ComException;

    void setSequence(Int32 moved) throws ComException;

    void setColor(Int32 id) throws ComException;

    Int32 getFlags() throws ComException;


}
