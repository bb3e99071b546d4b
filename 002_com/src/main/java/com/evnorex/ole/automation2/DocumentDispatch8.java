/*
 * Declares the typed Automation interface for a document object as getters, setters and
 * argument-free actions on top of IDispatch, and every member can fail with ComException. Simple
 * values cross as Automation types: BStr for text, VariantBool for flags, Int32 for counts and the
 * COM Date wrapper for timestamps. Related objects come back as other dispatch interfaces of this
 * package, for example RangeDispatch5 from getTables and ShapeDispatch3 from getRange. Several
 * types appear both as a setter argument and as a getter result, so a value that is read can be
 * written back unchanged.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.ApplicationState;
import com.evnorex.automation.dispatch.PropertyBag;

public interface DocumentDispatch8 extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt when the interface is initialized; it is a plain
     * Java String, not a BStr.
     */
    String DOCUMENT_NAME = StringDecryptor.decrypt("");

    void setTitle(BStr value) throws ComException;

    /**
     * getSaved and isSaved both return VariantBool. In Automation true is -1 and false is 0, not
     * 1.
     */
    VariantBool getSaved() throws ComException;

    void setAuthor(BStr value) throws ComException;

    /**
     * Takes the same ItemKind type that getDateField returns, so a value read there can be written
     * back.
     */
    void setDateField(ItemKind value) throws ComException;

    void setCreatedDate(Date value) throws ComException;

    void setReadOnly(VariantBool value) throws ComException;

    VariantBool isReadOnly() throws ComException;

    /**
     * Typed only as IDispatch, so a caller needing a richer interface must query for it, as the
     * factories' fromUnknown methods do.
     */
    IDispatch getParentApplication() throws ComException;

    Workbook getPageSetup() throws ComException;

    BStr getSubject() throws ComException;

    /**
     * Int32 is a signed 32-bit value, so the count tops out at 2,147,483,647.
     */
    Int32 getPageCount() throws ComException;

    IDispatch getActiveWindow() throws ComException;

    VariantBool isTrackingChanges() throws ComException;

    BStr getKeywords() throws ComException;

    /**
     * Returns the ShapeDispatch3 collection interface, whose getCount and getSheet reach the
     * individual entries.
     */
    ShapeDispatch3 getRange() throws ComException;

    BStr getComments() throws ComException;

    /**
     * Needs a RangeDispatch3 argument. setParagraph and getSelectedParagraph use the same type, so
     * a paragraph obtained there can be passed in.
     */
    IDispatch getParagraph(RangeDispatch3 value) throws ComException;

    BStr getLastSavedBy() throws ComException;

    void setVariantValue(Variant value) throws ComException;

    void setColor(AlignmentKind value) throws ComException;

    /**
     * getParent and getDocumentParent both return DocumentDispatch8, so a walk up the hierarchy
     * stays on this interface.
     */
    DocumentDispatch8 getParent() throws ComException;

    VariantBool isSpellChecked() throws ComException;

    /**
     * getStyles and getBorders share the ApplicationDispatch2 result type.
     */
    ApplicationDispatch2 getStyles() throws ComException;

    BStr getTemplateName() throws ComException;

    void save2() throws ComException;

    BStr getPath() throws ComException;

    void setModifiedDate(Date value) throws ComException;

    Date getRevisionDate() throws ComException;

    /**
     * Takes an array, while setFont and getFont work with a single PaneDispatch.
     */
    void setFonts(PaneDispatch[] values) throws ComException;

    Date getPrintDate() throws ComException;

    VariantBool hasVersions() throws ComException;

    BStr getName() throws ComException;

    void setSaved(VariantBool value) throws ComException;

    /**
     * Array form of setParagraph. findParagraphs takes the same RangeDispatch3 array but returns a
     * bare IDispatch.
     */
    void setParagraphs(RangeDispatch3[] values) throws ComException;

    /**
     * The ShapeEnum accepted here is the type that getFields returns.
     */
    void setShading(ShapeEnum value) throws ComException;

    /**
     * The returned RangeDispatch5 offers text, date and variant setters that hand back a result
     * from the COM call.
     */
    RangeDispatch5 getTables() throws ComException;

    BStr getRevisionAuthor() throws ComException;

    BStr getPassword() throws ComException;

    void setHidden(VariantBool value) throws ComException;

    ParagraphData getFrames() throws ComException;

    VariantBool isProtected() throws ComException;

    PaneDispatch getFont() throws ComException;

    void setTrackRevisions(VariantBool value) throws ComException;

    /**
     * Takes the OptionEnumeration type that getBookmarks returns.
     */
    void setFrame(OptionEnumeration value) throws ComException;

    VariantBool isSaved() throws ComException;

    ListMode getPageSetupInfo() throws ComException;

    RangeDispatch3 getSelectedParagraph() throws ComException;

    void setCategory(BStr value) throws ComException;

    VariantBool isEmbedded() throws ComException;

    /**
     * Takes the ViewModeEnum2 type that getHeaders returns.
     */
    void setHeaderFooter(ViewModeEnum2 value) throws ComException;

    WorkbookDispatch2 getColumns() throws ComException;

    /**
     * Single-value form of setBookmarks; both take DocumentDispatch10.
     */
    void setBookmark(DocumentDispatch10 value) throws ComException;

    Date getLastPrintDate() throws ComException;

    WorksheetDispatch getRows() throws ComException;

    VariantBool isTemplate() throws ComException;

    RangeDispatch3 getSelection() throws ComException;

    void setSubtitle(BStr value) throws ComException;

    void activate() throws ComException;

    BStr getRevisionComments() throws ComException;

    BStr getFooterText() throws ComException;

    VariantBool isClosed() throws ComException;

    BStr getHeaderText() throws ComException;

    BStr getVersion() throws ComException;

    IDispatch findParagraphs(RangeDispatch3[] values) throws ComException;

    ShapeEnum getFields() throws ComException;

    DocumentDispatch8 getDocumentParent() throws ComException;

    void setPrintDate(Date value) throws ComException;

    void setSpellChecked(VariantBool value) throws ComException;

    /**
     * getRows and getRowsInfo both return WorksheetDispatch.
     */
    WorksheetDispatch getRowsInfo() throws ComException;

    Int32 getWordCount() throws ComException;

    BStr getEmbeddedName() throws ComException;

    void setFooterText(BStr value) throws ComException;

    ItemKind getDateField() throws ComException;

    ShortcutKind getShortcuts() throws ComException;

    void setShortcut(ShortcutKind value) throws ComException;

    /**
     * Writes a value by BStr name with a Variant payload, so the value can be of any Automation
     * type without a dedicated setter.
     */
    void setNamedProperty(BStr name, Variant value) throws ComException;

    ApplicationDispatch2 getBorders() throws ComException;

    BStr getHeaderOwner() throws ComException;

    Date getLastEditDate() throws ComException;

    BStr getSource() throws ComException;

    ShortcutKind getSpecialShortcut() throws ComException;

    BStr getDescription() throws ComException;

    Folder getPageWidth() throws ComException;

    Date getCreatedDateTime() throws ComException;

    void setSourceName(BStr value) throws ComException;

    /**
     * Takes a ComEnumAlignment, which getFormat also returns; for example, new
     * ComEnumAlignment(ComEnumAlignment.ALIGN_CENTER) sends 1.
     */
    void setAlignment(ComEnumAlignment value) throws ComException;

    BStr getLanguage() throws ComException;

    Date getVisibleDate() throws ComException;

    void setHasTitle(VariantBool value) throws ComException;

    void setMacroName(BStr value) throws ComException;

    void setSpecialShortcut(ShortcutKind value) throws ComException;

    void setLanguageName(BStr value) throws ComException;

    OptionEnumeration getBookmarks() throws ComException;

    void setComment(ViewType2 value) throws ComException;

    void setExpiryDate(Date value) throws ComException;

    Date getCreationDate() throws ComException;

    Date getLastModifiedDate() throws ComException;

    /**
     * close, save, save2, print, undo, reset, refresh and activate take no arguments and return
     * nothing, so a failure shows only as ComException.
     */
    void close() throws ComException;

    void setRevisionCount(Int32 value) throws ComException;

    void setAutoSave(VariantBool value) throws ComException;

    void refresh() throws ComException;

    void setTemplateMode(VariantBool value) throws ComException;

    void setParagraph(RangeDispatch3 value) throws ComException;

    ApplicationState getWindow() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    /**
     * Returns the raw IUnknown, the base that queryInterface works from, as used by the factories'
     * fromUnknown.
     */
    IUnknown getUnknownInterface() throws ComException;

    BStr getAuthorName() throws ComException;

    BStr getTitleText() throws ComException;

    VariantBool isPrinted() throws ComException;

    /**
     * This Visibility is the same type that setLink accepts.
     */
    Visibility getTrackingMode() throws ComException;

    void setPrintPreview(VariantBool value) throws ComException;

    void setLink(Visibility value) throws ComException;

    Int32 getRevisionNumber() throws ComException;

    void setShowRevisions(VariantBool value) throws ComException;

    Date getSavedDateTime() throws ComException;

    void setBookmarks(DocumentDispatch10[] values) throws ComException;

    VariantBool isLocked() throws ComException;

    void setCompany(BStr value) throws ComException;

    void setManager(BStr value) throws ComException;

    BStr getRevisionsText() throws ComException;

    BStr getSummary() throws ComException;

    PropertyBag getPropertyBag() throws ComException;

    void setLastPrintDate(Date value) throws ComException;

    void setHyperlinkBase(BStr value) throws ComException;

    void setField(Direction value) throws ComException;

    void setFont(PaneDispatch value) throws ComException;

    OfficeConstants getSections() throws ComException;

    ViewModeEnum2 getHeaders() throws ComException;

    void reset() throws ComException;

    VariantBool isFormField() throws ComException;

    void undo() throws ComException;

    VariantBool isHidden() throws ComException;

    BStr getSubjectText() throws ComException;

    /**
     * Returns the ViewKind type that setText accepts.
     */
    ViewKind getContent() throws ComException;

    AlignmentEnum getRanges() throws ComException;

    void setFormat(BStr value) throws ComException;

    BStr getDefaultName() throws ComException;

    void setViewName(BStr value) throws ComException;

    BStr getDocumentPath() throws ComException;

    void setDueDate(Date value) throws ComException;

    BStr getProductName() throws ComException;

    ComEnumAlignment getFormat() throws ComException;

    void setCompletedDate(Date value) throws ComException;

    Document5 getOutline() throws ComException;

    /**
     * Returns the Direction type that setField accepts.
     */
    Direction getSelectionRange() throws ComException;

    BStr getDocumentName() throws ComException;

    IComSheet getTextFrame() throws ComException;

    DocumentCollection getTemplate() throws ComException;

    void print() throws ComException;

    BStr getDisplayName() throws ComException;

    void setDescription(BStr value) throws ComException;

    /**
     * isReadOnly, isReadyOnly and isReadyOnlyFlag are three separate members, each returning its
     * own VariantBool.
     */
    VariantBool isReadyOnly() throws ComException;

    BStr getLocation() throws ComException;

    void save() throws ComException;

    Date getLastPrintedDate() throws ComException;

    VariantBool isSaveAs() throws ComException;

    BStr getDocumentWriter() throws ComException;

    BStr getDocumentReader() throws ComException;

    VariantBool isReadyOnlyFlag() throws ComException;

    VariantBool isCompatible() throws ComException;

    void setAllowAccess(VariantBool value) throws ComException;

    void setDocumentName(BStr value) throws ComException;

    Date getCreatedDate() throws ComException;

    void setAutoFormat(VariantBool value) throws ComException;

    void setText(ViewKind value) throws ComException;

    void setDate(Date value) throws ComException;

    /**
     * Like the other Date getters, it returns the COM Date wrapper rather than a java.util.Date.
     */
    Date getDefaultDate() throws ComException;
}
