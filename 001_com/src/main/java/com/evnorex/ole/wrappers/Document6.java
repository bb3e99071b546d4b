/*
 * Declares a large IDispatch-based COM interface for a document-style object. Getters return
 * further wrapper interfaces, such as windows, workbooks, tables, ranges, cells, columns and a
 * shell folder, so callers move from object to object by chained calls. Setters and actions such
 * as save, close, activate, runVerb and runMethod change the object, and logon and logoff take and
 * end a session. Every member declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.automation.dispatch.ShellFolderDispatch;

public interface Document6 extends IDispatch {

   /**
    * Evaluated once, when the interface is initialized, from StringDecoder's result.
    */
   final String IID = StringDecoder.decryptXorString("");

    void runVerb(Variant a, ShellVerbFlags b) throws ComException;

    /**
     * Takes a whole Java array of Document3 wrappers in one call, where setDocument takes a single
     * one.
     */
    void setDocuments(Document3[] a) throws ComException;

    IDispatch getParentObject() throws ComException;

    Document3 getDocument() throws ComException;

    Window2 getWindowByName(BStr a) throws ComException;

    TableDispatch getTables() throws ComException;

    WorkbookDispatch getWorkbookByName(BStr a) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    ItemInterface getItem() throws ComException;

    TimeoutMode getTimeout() throws ComException;

    WorkbookDispatch getWorkbook() throws ComException;

    void save() throws ComException;

    void close() throws ComException;

    FlagsEnumOne getFlags() throws ComException;

    BStr getFilePath() throws ComException;

    Range getRangeByName(BStr a) throws ComException;

    VariantBool matches(BStr a, BStr b) throws ComException;

    BStr getDescription() throws ComException;

    ShellFolderDispatch getShellFolder() throws ComException;

    AutoItem getAutoItem() throws ComException;

    void setReadOnly(VariantBool a) throws ComException;

    Range getRange() throws ComException;

    /**
     * Takes one WorkbookDispatch and an ErrorCode; findDocuments takes an array of
     * WorkbookDispatch instead, yet both return a single Document3.
     */
    Document3 findDocument(WorkbookDispatch a, ErrorCode b) throws ComException;

    /**
     * Takes a BStr plus three Variant arguments, while openNamed takes a BStr and one Variant.
     */
    Document3 openDocument(BStr a, Variant b, Variant c, Variant d) throws ComException;

    BStr getName() throws ComException;

    void setValue(Variant a) throws ComException;

    IDispatch getItemByName(BStr a) throws ComException;

    Document3 getDocumentAt(ErrorCode a) throws ComException;

    /**
     * Returns another Document6, so calls on the same interface type can be chained.
     */
    Document6 getDocumentRef() throws ComException;

    void activate(Variant a) throws ComException;

    Cells getCells() throws ComException;

    BStr getPath() throws ComException;

    IDispatch getItemNamed(BStr a, Variant b) throws ComException;

    Column getColumn() throws ComException;

    BStr getTitle() throws ComException;

    /**
     * All four arguments are Variants, so each can carry any automation value type.
     */
    void runMethod(Variant a, Variant b, Variant c, Variant d) throws ComException;

    OfficeDocument getOfficeDocument(Variant a, Variant b) throws ComException;

    ColumnDispatch2 getColumns() throws ComException;

    Document3 findDocuments(WorkbookDispatch[] a, ErrorCode b) throws ComException;

    IUnknown getUnknown() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    WorkbookDispatch getWorkbookNamed(BStr a) throws ComException;

    VariantBool isOpen() throws ComException;

    ListFormat getListFormat() throws ComException;

    void setDocument(Document3 a) throws ComException;

    Document3 openNamed(BStr a, Variant b) throws ComException;
    /**
     * Every logon argument is a Variant, and logoff takes none.
     */
    void logon(Variant profile, Variant password, Variant showDialog, Variant newSession) throws ComException;
    void logoff() throws ComException;
}
