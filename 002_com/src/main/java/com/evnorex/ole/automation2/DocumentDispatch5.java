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
 * A COM dispatch interface of the Office type library; AutomationDispatch4 in the automation dispatch package calls its slots.
 */
public interface DocumentDispatch5 extends IDispatch {

    void close() throws ComException;

    void update() throws ComException;

    void refresh() throws ComException;

    void save() throws ComException;

    void clearAll() throws ComException;

    void setProperty(BStr arg0, Variant arg1) throws ComException;

    IUnknown getUnknown() throws ComException;

    IDispatch getApplication() throws ComException;

    void setName(BStr arg0) throws ComException;

    IDispatch getParentDispatch() throws ComException;

    Document5 getPanel() throws ComException;

    ContainerDispatch getProperties() throws ComException;

    ChartDispatch getPage() throws ComException;

    void setMultiSelect(VariantBool arg0) throws ComException;

    VariantBool isDisplayed() throws ComException;

    void setTitle(BStr arg0) throws ComException;

    BStr getSubject() throws ComException;

    Int32 getCount() throws ComException;

    ItemKind getFilter() throws ComException;

    void setFilter(ItemKind arg0) throws ComException;

    BStr getPath() throws ComException;

    Date getLastUsed() throws ComException;

    void setCaption(BStr arg0) throws ComException;

    Date getEndDate() throws ComException;

    BStr getFileName() throws ComException;

    BStr getLabel() throws ComException;

    Control findFiltered(VariantBool arg0) throws ComException;

    void setWindow(OptionEnumeration arg0) throws ComException;

    void setItem(RangeDispatch3 arg0) throws ComException;

    VariantBool isChecked() throws ComException;

    void setPath(BStr arg0) throws ComException;

    ViewKind getDocumentInfo() throws ComException;

    void setDocumentInfo(ViewKind arg0) throws ComException;

    IComSheet getBorder() throws ComException;

    void setStyleSettings(AlignmentKind arg0) throws ComException;

    BStr getTitle() throws ComException;

    void setAutoSave(VariantBool arg0) throws ComException;

    void setFormat(BStr arg0) throws ComException;

    IDispatch addItem(RangeDispatch3 arg0) throws ComException;

    Date getLastModified() throws ComException;

    BStr getComment() throws ComException;

    Chart getStyle() throws ComException;

    void setHidden(VariantBool arg0) throws ComException;

    BStr getAlias() throws ComException;

    Date getTimestamp() throws ComException;

    void setComment(BStr arg0) throws ComException;

    BStr getHyperlink() throws ComException;

    IDispatch addItems(RangeDispatch3[] arg0) throws ComException;

    VariantBool isDirty() throws ComException;

    VariantBool isLocked() throws ComException;

    void setDescription(BStr arg0) throws ComException;

    void setTag(BStr arg0) throws ComException;

    Date getDueDate() throws ComException;

    VariantBool isEmpty() throws ComException;

    RangeDispatch3 getItem() throws ComException;

    IItemCollection2 getFolder() throws ComException;

    BStr getValue() throws ComException;

    SheetDispatch2 getPreview() throws ComException;

    void setItems(ComEnumG arg0) throws ComException;

    OfficeConstants getSheetCollection() throws ComException;

    Date getCreatedDate() throws ComException;

    void setDateTime(Date arg0) throws ComException;

    void setItemArray(RangeDispatch3[] arg0) throws ComException;

    ApplicationDispatch2 getIdentifier() throws ComException;

    BStr getSignature() throws ComException;

    DocumentDispatch5 duplicate() throws ComException;

    WorksheetDispatch getOptions() throws ComException;

    void setEnabled(VariantBool arg0) throws ComException;

    void setExpiry(Date arg0) throws ComException;

    VariantBool isHidden() throws ComException;

    ComEnumG getCollection() throws ComException;

    void setVisible(VariantBool arg0) throws ComException;

    Date getModifiedDate() throws ComException;

    void setValue(Variant arg0) throws ComException;

    WorksheetDispatch getSettings() throws ComException;

    VariantBool isSaved() throws ComException;

    BStr getAuthor() throws ComException;

    ApplicationDispatch2 getOwnerId() throws ComException;

    BStr getName() throws ComException;

    OptionEnumeration getWindow() throws ComException;

    ListMode getRangeObject() throws ComException;

    Font2 getFontInfo() throws ComException;

    void setScheduledDate(Date arg0) throws ComException;

    ShapeDispatch3 getRowRange() throws ComException;

    void setLocked(VariantBool arg0) throws ComException;

    RangeDispatch5 getRowSet() throws ComException;

    ShapeEnum getRange() throws ComException;

    void setRange(ShapeEnum arg0) throws ComException;

    void setDeadline(Date arg0) throws ComException;

    Date getStartDate() throws ComException;

    VariantBool isVisible() throws ComException;

    VariantBool isActive() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setTargetDate(Date arg0) throws ComException;

    Workbook getSelection() throws ComException;

    BStr getUrl() throws ComException;

    BStr getNote() throws ComException;

    BStr getFullName() throws ComException;

    VariantBool isRequired() throws ComException;

    Int32 getNumber() throws ComException;

    BStr getText() throws ComException;
}
