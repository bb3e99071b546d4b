/*
 * Java binding of a range-like automation dispatch interface with text, caption, title and value
 * setters, date formatting, and links to its sheet, window, document and workbook. getParent
 * returns another RangeDispatch4, so a caller can walk upward through ranges with the same
 * binding. Every call declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import unnamed.StringDecryptor;

public interface RangeDispatch4 extends IDispatch {

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    PrintMode getPrintMode() throws ComException;

    void reset() throws ComException;

    OfficeConstants getConstants() throws ComException;

    BStr getText() throws ComException;

    void setValue(Variant value) throws ComException;

    void apply() throws ComException;

    Document5 getDocument() throws ComException;

    void setCaption(BStr caption) throws ComException;

    BStr getStyleName() throws ComException;

    void setDescription(BStr description) throws ComException;

    IFieldAccess getFieldAccess() throws ComException;

    void setUnknown(IUnknown unknown) throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    RangeDispatch4 getParent() throws ComException;

    DocumentDispatch10 getDocumentItem() throws ComException;

    IUnknown getUnknown() throws ComException;

    /**
     * Formats a Date using an Int32 format code and an extra Variant argument, and returns the
     * resulting text as a BStr.
     */
    BStr formatDate(Date date, Int32 format, Variant option) throws ComException;

    Sheet getSheet() throws ComException;

    void setTitle(BStr title) throws ComException;

    IDispatch getDispatch() throws ComException;

    /**
     * Array form of setUnknown; getUnknown reads back a single IUnknown.
     */
    void setUnknowns(IUnknown unknowns[]) throws ComException;

    ModeEnumeration getMode() throws ComException;

    WindowDispatch getWindow() throws ComException;

    RangeDispatch5 getRangeObject() throws ComException;

    BStr getBookmark() throws ComException;

    /**
     * Takes the position as two separate Variant arguments.
     */
    void setPosition(Variant first, Variant second) throws ComException;

    BStr getLabel() throws ComException;

}
