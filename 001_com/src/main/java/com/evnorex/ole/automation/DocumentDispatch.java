/*
 * Declares a COM dispatch interface for a document-like object: getters and setters for text,
 * counts and flags, plus calls returning further wrappers such as FolderCollectionDispatch,
 * ObjectBase and SheetsInterface, and the actions refresh and close. Text passes as BStr, counts
 * as Int32 and flags as VariantBool, and every call declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface DocumentDispatch extends IDispatch {
    /**
     * Set once from StringDecryptor at interface initialization and shared by all implementers.
     */
    String typeName = StringDecryptor.decryptString("");

    BStr getTitle() throws ComException;
    void setTitle(BStr title) throws ComException;
    FolderCollectionDispatch getPageSetup() throws ComException;
    Int32 getPageCount() throws ComException;
    void setPageCount(Int32 pageCount) throws ComException;
    void setPrintable(VariantBool printable) throws ComException;
    BStr getAuthor() throws ComException;
    ObjectBase getStyles() throws ComException;
    VariantBool isSaved() throws ComException;
    void setCopies(Int32 copies) throws ComException;
    void setPath(BStr path) throws ComException;
    void refresh() throws ComException;
    VariantBool isLocked() throws ComException;
    SheetsInterface getRange() throws ComException;
    void setSaved(VariantBool saved) throws ComException;
    void close() throws ComException;
    VariantBool isVisible() throws ComException;
    void setReadOnly(VariantBool readOnly) throws ComException;
    ObjectBase getSections() throws ComException;
    void setEnabled(VariantBool enabled) throws ComException;
    BStr getComment() throws ComException;
    /**
     * The only member taking a StatusEnum; it returns the same FolderCollectionDispatch type as
     * getPageSetup.
     */
    FolderCollectionDispatch getItemBySpec(StatusEnum statusEnum) throws ComException;
    void setName(BStr name) throws ComException;
    VariantBool isDirty() throws ComException;
    Int32 getCopies() throws ComException;
}
