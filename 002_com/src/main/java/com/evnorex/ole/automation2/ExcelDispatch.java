/*
 * Java binding of a large application-level automation dispatch interface. It covers visibility,
 * titles and labels, view and list modes, formulas and data, and navigation to workbooks, sheets,
 * shapes, ranges and other objects. Every method declares ComException and returns either a
 * JNIWrapper automation type or another binding. It draws binding types from both the automation
 * and automation2 packages, so both must be on the class path for it to load.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.CollectionDispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import unnamed.StringDecryptor;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.ApplicationState;

public interface ExcelDispatch extends IDispatch {

    /**
     * ProgID computed once at interface initialization from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    void setVisible(VariantBool visible) throws ComException;

    BStr getBuild() throws ComException;

    OfficeConstants getConstants() throws ComException;

    void quit() throws ComException;

    void setItemKind(ItemKind itemKind) throws ComException;

    void setProperty(BStr name, Variant value) throws ComException;

    Date getStartDate() throws ComException;

    Int32 getDepth() throws ComException;

    IDispatch getShell() throws ComException;

    void setPath(BStr path) throws ComException;

    BStr getLocation() throws ComException;

    Int32 getHeight() throws ComException;

    VariantBool isReadable() throws ComException;

    void refreshAll() throws ComException;

    BStr getTitle() throws ComException;

    BStr getPrefix() throws ComException;

    Date getEndDate() throws ComException;

    BStr getCaption() throws ComException;

    BStr getTag() throws ComException;

    Document5 getDocumentRef() throws ComException;

    ViewKind getViewKind() throws ComException;

    /**
     * Alignment is written as an AlignmentKind, whose codes are NONE 0, BOTTOM 1 and MIDDLE 2.
     */
    void setAlignment(AlignmentKind alignment) throws ComException;

    RangeDispatch5 getRangeObject() throws ComException;

    /**
     * Array form of findRange. Both forms return a plain IDispatch, which callers query for a
     * concrete interface before using it.
     */
    IDispatch findRanges(RangeDispatch3 ranges[]) throws ComException;

    ListMode getListMode() throws ComException;

    void setData(Variant data) throws ComException;

    void setFormula(BStr formula) throws ComException;

    void clearAll() throws ComException;

    IDispatch getFormatting() throws ComException;

    IDispatch findRange(RangeDispatch3 range) throws ComException;

    BStr getSubtitle() throws ComException;

    BStr getFooter() throws ComException;

    void reset() throws ComException;

    BStr getHeader() throws ComException;

    void setNote(BStr note) throws ComException;

    void setTitle(BStr title) throws ComException;

    BStr getLabel() throws ComException;

    void setLabel(BStr label) throws ComException;

    /**
     * There are two workbook accessors with different return types: Workbook here, and
     * WorkbookDispatch2 from getWorkbookDispatch.
     */
    Workbook getWorkbook() throws ComException;

    WorkbookDispatch2 getWorkbookDispatch() throws ComException;

    void setSubtitle(BStr subtitle) throws ComException;

    void setName(BStr name) throws ComException;

    VariantBool isEnabled() throws ComException;

    ShapeDispatch3 getShapes() throws ComException;

    VariantBool isFullScreen() throws ComException;

    VariantBool isAutomated() throws ComException;

    VariantBool isInteractive() throws ComException;

    /**
     * Paired with getViewKind; both use ViewKind.
     */
    void setViewKind(ViewKind viewKind) throws ComException;

    BStr getDescription() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    IItemCollection2 getItemCollection() throws ComException;

    IUnknown getUnknown() throws ComException;

    SheetDispatch2 getSheetDispatch() throws ComException;

    /**
     * The listener getter and setter use the same ComEnumG type, so a value that is read can be
     * written back.
     */
    ComEnumG getListener() throws ComException;

    void setListener(ComEnumG pRval) throws ComException;

    NodeDispatch getNode() throws ComException;

    CollectionDispatch getFrame() throws ComException;

    Chart getLink() throws ComException;

    Font2 getForm() throws ComException;

    /**
     * Returns an ItemKind, the same type that setItemKind takes; getRangeObject is the accessor
     * that returns the RangeDispatch5 binding.
     */
    ItemKind getRange() throws ComException;
}
