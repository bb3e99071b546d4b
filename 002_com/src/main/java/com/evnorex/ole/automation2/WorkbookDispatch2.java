/*
 * Java binding of a workbook automation dispatch interface. It covers naming and path queries,
 * save mode and saved state, sheet and item lookup, and adding items with an orientation. It also
 * navigates to the application, session, stream, selection and document. Several lookups return a
 * plain IDispatch that callers query for a concrete binding, and every call declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.com.interop.ComCollectionInterface;
import com.evnorex.ole.automation2.CurrentSelection;
import com.evnorex.com.interop.DocumentApi;
import com.evnorex.com.interop.SaveMode;
import com.evnorex.com.interop.Session;
import com.evnorex.com.interop.StreamInterface;

import unnamed.StringDecryptor;

public interface WorkbookDispatch2 extends IDispatch {

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    IDispatch getNamedItem(BStr name, BStr type) throws ComException;

    VariantBool checkName(BStr name) throws ComException;

    /**
     * Paired with getSaveMode; both use the interop SaveMode type.
     */
    void setSaveMode(SaveMode saveMode) throws ComException;

    BStr getVersion() throws ComException;

    void setArguments(Variant arguments[]) throws ComException;

    BStr getPath() throws ComException;

    Report openReport(BStr name, Variant option1, Variant option2, Variant option3) throws ComException;

    /**
     * Adds one item with an orientation; addItems at the end of the interface does the same for an
     * array of items.
     */
    IDispatch addItem(IDispatch item, OrientationEnumeration orientation) throws ComException;

    IDispatch getItemByEnum(ItemCategory category) throws ComException;

    ViewDispatch2 getViews() throws ComException;

    IDispatch getSheet(BStr name) throws ComException;

    Range getRange() throws ComException;

    ComCollectionInterface getCollection() throws ComException;

    ResultDispatch getResult() throws ComException;

    Document5 getDocument() throws ComException;

    OfficeConstants getConstants() throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * Returns Application3, which is a different application binding from ApplicationDispatch4.
     */
    Application3 getApplication() throws ComException;

    VariantBool isSaved() throws ComException;

    Session getSession() throws ComException;

    void setValue(Variant value) throws ComException;

    BStr getFullName() throws ComException;

    IDispatch getOwner() throws ComException;

    void close() throws ComException;

    /**
     * Returns a WorkbookDispatch2, so the copy is handled through this same interface.
     */
    WorkbookDispatch2 copy() throws ComException;

    StreamInterface getStream() throws ComException;

    IDispatch findItem(BStr name, Variant value) throws ComException;

    CurrentSelection getSelection() throws ComException;

    SaveMode getSaveMode() throws ComException;

    IListItems getItems() throws ComException;

    BStr getName() throws ComException;

    IComSheet getActiveSheet() throws ComException;

    DocumentApi getDocumentApi() throws ComException;

    /**
     * Looks a document up by name, whereas getDocument takes no argument.
     */
    Document5 getDocumentByName(BStr name) throws ComException;

    IDispatch addItems(IDispatch items[], OrientationEnumeration orientation) throws ComException;

}
