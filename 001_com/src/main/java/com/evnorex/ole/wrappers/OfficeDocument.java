/*
 * Declares a large IDispatch-based COM interface over a single document-like object. It holds BStr
 * text getters, VariantBool flag reads and writes, and Date getters and setters. Other members
 * return wrappers defined in this package or in the automation2 package. Many setters take the
 * exact type some getter returns, so a value can be read, kept and written back. Two members
 * return OfficeDocument again, which lets calls chain from one object to another. Every method
 * declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.automation2.ViewMode2;

public interface OfficeDocument
    extends IDispatch
{
    /**
     * Implicitly public static final. The decode call runs once, when the interface is
     * initialized.
     */
    String  lookupKey = StringDecoder.decryptXorString("");

    /**
     * Dates cross as the library's Date type. The pairs whose names match are getDate/setDate,
     * getDueDate/setDueDate and getAccessTime/setAccessTime.
     */
    void setCreatedDate (Date createddate) throws ComException;

    BStr getAuthorName() throws ComException;

    IUnknown getUnknownObject() throws ComException;

    /**
     * Array form of findItem below. Both return a plain IDispatch, which callers must wrap or
     * query themselves.
     */
    IDispatch findItems (Document3[] array) throws ComException;

    BorderStyle getSelectionRange() throws ComException;

    BStr getTitleText() throws ComException;

    void setExpiryDate (Date expirydate) throws ComException;

    void setVisibleFlag (VariantBool visibleflag) throws ComException;

    void setEnabledFlag (VariantBool enabledflag) throws ComException;

    BStr getSubjectText() throws ComException;

    void setModifiedDate (Date modifieddate) throws ComException;

    Date getPrintDate() throws ComException;

    /**
     * Same TextDispatch type that setParagraphFormat takes. setParagraphFormats takes an array of
     * it.
     */
    TextDispatch getParagraphFormat() throws ComException;

    BStr getKeywordText() throws ComException;

    Document4 getHeaderFooter() throws ComException;

    /**
     * One of several void calls that take no arguments, along with refreshView, closeDocument,
     * saveChanges, undoAction, activate, reset and refresh. Because they return nothing, a failure
     * reaches the caller only as an exception.
     */
    void clearContents() throws ComException;

    void setParagraphFormat (TextDispatch textdispatch) throws ComException;

    /**
     * Returns another OfficeDocument, so calls can chain. getParentDocument does the same.
     */
    OfficeDocument getNextDocument() throws ComException;

    PrintMode getFontObject() throws ComException;

    /**
     * getBorderObject returns this same EnumModeA type.
     */
    void setBorderStyle (EnumModeA enummodea) throws ComException;

    void setShadingStyle (ExportFormat exportformat) throws ComException;

    void setLockedFlag (VariantBool lockedflag) throws ComException;

    ApplicationDispatch4 getColumnCollection() throws ComException;

    /**
     * Adds a single Document3. setItems takes an array of them, and getItemObject and
     * getItemElement both return one.
     */
    void addItem (Document3 document3) throws ComException;

    ViewMode2 getRowObject() throws ComException;

    void refreshView() throws ComException;

    BStr getLocationText() throws ComException;

    /**
     * Flags are VariantBool values. Matching writes include setSavedFlag, setReadOnly,
     * setHiddenFlag, setEnabledFlag, and setVisibleFlag or setVisibility.
     */
    VariantBool isSaved() throws ComException;

    Date getCreationTime() throws ComException;

    void closeDocument() throws ComException;

    BStr getFileNameText() throws ComException;

    void setViewMode (Orientation4 orientation4) throws ComException;

    void saveChanges() throws ComException;

    ApplicationDispatchFull getWindowObject() throws ComException;

    /**
     * Takes a BStr and a Variant together as one name–value call.
     */
    void setNamedProperty (BStr bstr, Variant variant) throws ComException;

    void setFormatName (BStr bstr) throws ComException;

    /**
     * ViewType2 is the enumeration in this package with constants 0 to 3. getViewTypeValue returns
     * the same type.
     */
    void setViewType (ViewType2 viewtype2) throws ComException;

    BStr getPathText() throws ComException;

    Selection6 getRangeObject() throws ComException;

    FrameDispatch getTableObject() throws ComException;

    BStr getNameText() throws ComException;

    ShapeDispatch getStyleObject() throws ComException;

    void setItems (Document3[] array) throws ComException;

    Date getLastSavedTime() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setReadOnly (VariantBool readonly) throws ComException;

    ApplicationDispatch4 getTableCollection() throws ComException;

    IDispatch getApplicationObject() throws ComException;

    BStr getDescriptionText() throws ComException;

    void setAlignment (TextEnum textenum) throws ComException;

    void setTrackRevisions (VariantBool trackrevisions) throws ComException;

    BStr getCommentText() throws ComException;

    void undoAction() throws ComException;

    VariantBool isVisible() throws ComException;

    OfficeDocument getParentDocument() throws ComException;

    void setAccessTime (Date accesstime) throws ComException;

    void setSearchText (BStr bstr) throws ComException;

    VariantBool isTrackingChanges() throws ComException;

    VariantBool isProtected() throws ComException;

    Date getAccessTime() throws ComException;

    BStr getFooterText() throws ComException;

    void setLabelText (BStr bstr) throws ComException;

    void setSavedFlag (VariantBool savedflag) throws ComException;

    Document6 getDialogObject() throws ComException;

    FlagsEnumNine getMacroObject() throws ComException;

    void setCaptionText (BStr bstr) throws ComException;

    BStr getCaptionText() throws ComException;

    void setFilterText (BStr bstr) throws ComException;

    BStr getUrlText() throws ComException;

    BStr getTemplateText() throws ComException;

    /**
     * Pairs by type with getRangeFormat, which returns StateEnum.
     */
    void setRangeStyle (StateEnum stateenum) throws ComException;

    void setPassword (BStr bstr) throws ComException;

    /**
     * FillEnum also comes back from getPreviousBookmark and goes in through addBookmark and
     * setBookmark.
     */
    FillEnum getBookmarkObject() throws ComException;

    ComInterfaceFive getHyperlinkObject() throws ComException;

    BStr getCategoryText() throws ComException;

    Document3 getItemObject() throws ComException;

    void setHiddenFlag (VariantBool hiddenflag) throws ComException;

    IRangeDispatch getShapeObject() throws ComException;

    BStr getFormatText() throws ComException;

    ItemDispatch getViewObject() throws ComException;

    VariantBool isEnabled() throws ComException;

    /**
     * ViewMode2 comes from the automation2 package. getRowObject returns the same type.
     */
    void setRowFormat (ViewMode2 viewmode2) throws ComException;

    void setAutoSave (VariantBool autosave) throws ComException;

    FillEnum getPreviousBookmark() throws ComException;

    void setCategory (BStr bstr) throws ComException;

    /**
     * Along with getCount, returns an Int32. Only getCount has a setter, setCount.
     */
    Int32 getCountValue() throws ComException;

    StateEnum getRangeFormat() throws ComException;

    void setVisibility (VariantBool visibility) throws ComException;

    Date getDate() throws ComException;

    BStr getUserText() throws ComException;

    void setDate (Date date) throws ComException;

    BStr getTypeText() throws ComException;

    void activate() throws ComException;

    BStr getNoteText() throws ComException;

    void setDueDate (Date duedate) throws ComException;

    Date getDueDate() throws ComException;

    void setEditable (VariantBool editable) throws ComException;

    void setStyleName (BStr bstr) throws ComException;

    EnumModeA getBorderObject() throws ComException;

    ErrorCodeEnum getListObject() throws ComException;

    Int32 getWidthValue() throws ComException;

    void reset() throws ComException;

    /**
     * Pairs by type with getFontObject.
     */
    void setFontFormat (PrintMode printmode) throws ComException;

    VariantBool isLinked() throws ComException;

    void setUpdateFlag (VariantBool updateflag) throws ComException;

    VariantBool isChanged() throws ComException;

    BStr getSourceText() throws ComException;

    void setNoteFlag (VariantBool noteflag) throws ComException;

    BStr getSectionText() throws ComException;

    IDispatch getDocumentObject() throws ComException;

    BStr getRevisionText() throws ComException;

    BStr getOutlineText() throws ComException;

    void addBookmark (FillEnum fillenum) throws ComException;

    void setLocationText (BStr bstr) throws ComException;

    /**
     * getListFormatObject returns this same FlagsEnumSix type.
     */
    void setListFormat (FlagsEnumSix flagsenumsix) throws ComException;

    ErrorCode getStyleCollection() throws ComException;

    Date getLastUpdated() throws ComException;

    Int32 getCount() throws ComException;

    void setCount (Int32 int32) throws ComException;

    void setValueText (BStr bstr) throws ComException;

    BStr getPreviewText() throws ComException;

    void setPreviewText (BStr bstr) throws ComException;

    BStr getRemarkText() throws ComException;

    VariantBool isPrinted() throws ComException;

    VariantBool isHidden() throws ComException;

    BStr getIdentifierText() throws ComException;

    /**
     * Single form of setMarkupFormats, which takes a WorksheetDispatch array.
     */
    void setMarkupFormat (WorksheetDispatch worksheetdispatch) throws ComException;

    VariantBool isCollapsed() throws ComException;

    VariantBool isDirty() throws ComException;

    void setIdText (BStr bstr) throws ComException;

    void setTimeStamp (Date timestamp) throws ComException;

    RangeDispatch getCellObject() throws ComException;

    /**
     * setTextFrame writes this same RegistryHive type.
     */
    RegistryHive getTextFrame() throws ComException;

    Date getSignedDate() throws ComException;

    BStr getShortText() throws ComException;

    BStr getLongText() throws ComException;

    /**
     * Pairs by type with setAlignment.
     */
    TextEnum getAlignmentObject() throws ComException;

    ViewType2 getViewTypeValue() throws ComException;

    /**
     * Like getStyleObject, returns the automation2 ShapeDispatch.
     */
    ShapeDispatch getStyleSheet() throws ComException;

    void setBookmark (FillEnum fillenum) throws ComException;

    BStr getLabelText() throws ComException;

    Document3 getItemElement() throws ComException;

    VariantBool isChecked() throws ComException;

    void setParagraphFormats (TextDispatch[] array) throws ComException;

    FlagsEnumSix getListFormatObject() throws ComException;

    VariantBool isReady() throws ComException;

    VariantBool isAvailable() throws ComException;

    void setHelpText (BStr bstr) throws ComException;

    void setMarkupFormats (WorksheetDispatch[] array) throws ComException;

    Date getStartDate() throws ComException;

    void setFlagValue (VariantBool flagvalue) throws ComException;

    IDispatch findItem (Document3 document3) throws ComException;

    void setIconPath (BStr bstr) throws ComException;

    VariantBool isReadable() throws ComException;

    Date getEndDate() throws ComException;

    void setDateValue (Date datevalue) throws ComException;

    void setVariantValue (Variant variant) throws ComException;

    VariantBool isOpen() throws ComException;

    Date getReleaseDate() throws ComException;

    BStr getDisplayText() throws ComException;

    void refresh() throws ComException;

    void setTextFrame (RegistryHive registryhive) throws ComException;

    BStr getTagText() throws ComException;

    Selection3 getFieldObject() throws ComException;

    VariantBool isRequired() throws ComException;

    void setDisplayName (BStr bstr) throws ComException;

    Date getTimeValue() throws ComException;
}
