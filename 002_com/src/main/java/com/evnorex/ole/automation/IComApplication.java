/*
 * Dispatch interface of property-style accessors for one application object. It offers BStr text
 * properties, Date stamps, Int32 counts and VariantBool flags, plus actions that take no arguments
 * and return nothing, such as saveDocument, closeDocument and refresh. Related objects come back
 * as IDocument, DocumentFacade, Addin or plain IDispatch. Every method declares ComException.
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

public interface IComApplication extends IDispatch {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    BStr getCaption() throws ComException;

    BStr getHyperlinkBase() throws ComException;

    Date getCreatedDate() throws ComException;

    /**
     * getFlags and getStatus both return IDocument rather than a flag or number type.
     */
    IDocument getFlags() throws ComException;

    void setCaption(BStr bstr) throws ComException;

    IDispatch getDocument() throws ComException;

    IDispatch getParent() throws ComException;

    void closeDocument() throws ComException;

    Addin getCollection() throws ComException;

    IDocument getStatus() throws ComException;

    /**
     * Pairs a BStr name with an Int32, unlike the other setters here, which each take one
     * argument.
     */
    void setNamedValue(BStr bstr, Int32 args) throws ComException;

    void setValue(Variant args) throws ComException;

    void setCategory(BStr bstr) throws ComException;

    DocumentFacade getBookmarks() throws ComException;

    BStr getTitle() throws ComException;

    Int32 getCount() throws ComException;

    /**
     * addItem and addEntry take the same BStr and Variant arguments, but only addEntry returns a
     * result, an Int32.
     */
    void addItem(BStr bstr, Variant args) throws ComException;

    BStr getTemplateName() throws ComException;

    /**
     * Returned as a bare IUnknown, so callers must query it for a more specific interface before
     * they can use it.
     */
    IUnknown getEnumerator() throws ComException;

    /**
     * VariantBool results hold COM boolean values, so they are not Java booleans and need
     * converting before they are used in Java conditions.
     */
    VariantBool isSaved() throws ComException;

    Date getModifiedDate() throws ComException;

    void setKeywords(BStr bstr) throws ComException;

    void setPageCount(Int32 args) throws ComException;

    VariantBool isTemplate() throws ComException;

    void saveDocument() throws ComException;

    Int32 getPageCount() throws ComException;

    void refresh() throws ComException;

    VariantBool isReadOnly() throws ComException;

    IDispatch getApplication() throws ComException;

    void setSaved(VariantBool args) throws ComException;

    /**
     * getItem reads by Int32 index and setItem writes with the same index type followed by a
     * Variant value.
     */
    Variant getItem(Int32 args) throws ComException;

    BStr getKeywords() throws ComException;

    void setItem(Int32 args, Variant args0) throws ComException;

    void setRevision(Int32 args) throws ComException;

    BStr getManager() throws ComException;

    Date getLastPrinted() throws ComException;

    BStr getName() throws ComException;

    BStr getPath() throws ComException;

    void setVisible(VariantBool args) throws ComException;

    void setLastSaved(Date args) throws ComException;

    void setAuthor(BStr bstr) throws ComException;

    void setTitle(BStr bstr) throws ComException;

    BStr getComment() throws ComException;

    Date getDueDate() throws ComException;

    Int32 addEntry(BStr bstr, Variant args) throws ComException;

    VariantBool isPrinted() throws ComException;

    Int32 getWordCount() throws ComException;

    Int32 getLineCount() throws ComException;

    BStr getAuthor() throws ComException;

    BStr getCategory() throws ComException;

    Date getAccessedDate() throws ComException;

    BStr getCompany() throws ComException;
}
