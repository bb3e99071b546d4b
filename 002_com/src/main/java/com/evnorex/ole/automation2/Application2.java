package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; AutomationDispatch in the automation dispatch package calls its slots.
 */
public interface Application2 extends IDispatch {

    Document5 getTables() throws ComException;

    void close() throws ComException;

    WorkbookDispatch2 getDocuments() throws ComException;

    RangeDispatch5 getSelection() throws ComException;

    Workbook getTheme() throws ComException;

    SheetDispatch2 getView() throws ComException;

    VariantBool isSaved() throws ComException;

    void setSaved(VariantBool value) throws ComException;

    IDispatch getDispatch() throws ComException;

    VariantBool isVisible() throws ComException;

    void setEnabled(VariantBool value) throws ComException;

    void saveAs(BStr fileName, Variant fileFormat) throws ComException;

    IItemCollection2 getAddIns() throws ComException;

    ListMode getRibbon() throws ComException;

    void save() throws ComException;

    ChartDispatch getFolder() throws ComException;

    OfficeConstants getWindows() throws ComException;

    void setStyle(ItemKind value) throws ComException;

    Int32 getCount() throws ComException;

    Font2 getFont() throws ComException;

    void setValue(Variant value) throws ComException;

    void activate() throws ComException;

    void setName(BStr value) throws ComException;

    Chart getUserInfo() throws ComException;

    BStr getTemplate() throws ComException;

    void setComments(BStr value) throws ComException;

    void openFile(BStr fileName) throws ComException;

    void setOptions(AlignmentKind value) throws ComException;

    void quit() throws ComException;

    IDispatch findItem(RangeDispatch3 value) throws ComException;

    void setKeywords(BStr value) throws ComException;

    void setWindow(ViewKind value) throws ComException;

    ViewKind getWindow() throws ComException;

    IUnknown getEnumerator() throws ComException;

    BStr getLocation() throws ComException;

    VariantBool isOpen() throws ComException;

    BStr getSubject() throws ComException;

    BStr getManager() throws ComException;

    BStr getNotes() throws ComException;

    BStr getAuthor() throws ComException;

    BStr getKeywords() throws ComException;

    VariantBool isProtected() throws ComException;

    BStr getTitle() throws ComException;

    Date getModified() throws ComException;

    void setLabel(BStr value) throws ComException;

    ShapeDispatch3 getSettings() throws ComException;

    ItemKind getPageSetup() throws ComException;

    void setFileName(BStr value) throws ComException;

    BStr getLabel() throws ComException;

    DocumentApi getSheet(VariantBool fileName) throws ComException;

    BStr getComments() throws ComException;

    BStr getCategory() throws ComException;

    IComSheet getRange() throws ComException;

    void setCompany(BStr value) throws ComException;

    Int32 getLength() throws ComException;

    IDispatch findItems(RangeDispatch3[] value) throws ComException;

    ComEnumG getWorkbook() throws ComException;

    void setWorkbook(ComEnumG value) throws ComException;

    VariantBool isReadOnly() throws ComException;

    Date getCreated() throws ComException;

    IDispatch getParent() throws ComException;
}
