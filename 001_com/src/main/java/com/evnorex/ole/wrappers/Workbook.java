/*
 * Workbook declares the dispatch interface for a workbook. It covers file state queries (saved,
 * read-only, new, protected), dates, counts, revision tracking, sheet access, save operations and
 * many property accessors that return other wrapper interfaces. Strings cross as BStr, flags as
 * VariantBool, numbers as Int32 and dates as COM Date. Every member is abstract and may throw
 * ComException when the COM call fails.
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
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.ShapeDispatch;

public interface Workbook extends IDispatch {
    /**
     * Computed once when the interface initializes and shared by every implementation of Workbook.
     */
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");

    public BStr get_DefaultFilePath() throws ComException;

    /**
     * The Is* members each report one state as a VariantBool rather than a Java boolean.
     */
    public VariantBool IsSaved() throws ComException;

    public VariantBool IsReadOnly() throws ComException;

    /**
     * Created, modified, last-saved and current dates all come back as COM Date values.
     */
    public Date get_CreatedDate() throws ComException;

    /**
     * SnapToGrid is written as a ViewType2 but read through get_SnapToGrid as a StateEnum.
     */
    public void set_SnapToGrid(ViewType2 lpIntParam) throws ComException;

    /**
     * Page, word and character counts are each returned as an Int32.
     */
    public Int32 get_PageCount() throws ComException;

    public Date get_ModifiedDate() throws ComException;

    public void set_BorderStyle(StateEnum lpIntParam) throws ComException;

    /**
     * Revision tracking has IsRevisionsEnabled and set_RevisionsEnabled as a VariantBool pair,
     * plus get_RevisionsReason and set_RevisionsReason for the reason text.
     */
    public VariantBool IsRevisionsEnabled() throws ComException;

    public Int32 get_WordCount() throws ComException;

    public void Set_SavedDate(Date lpDateParam) throws ComException;

    public BStr get_DisplayName() throws ComException;

    public ApplicationDispatchFull get_StyleList() throws ComException;

    /**
     * AcceptAllRevisions and RejectAllRevisions take no arguments and return nothing.
     */
    public void AcceptAllRevisions() throws ComException;

    public Int32 get_CharacterCount() throws ComException;

    public ViewType2 get_SelectionRange() throws ComException;

    public VariantBool IsTrackingRevisions() throws ComException;

    public void RejectAllRevisions() throws ComException;

    /**
     * DefaultFilePath, DisplayName and ModifiedDate each have a getter and a setter of the same
     * type.
     */
    public void set_DefaultFilePath(BStr lpStringParam) throws ComException;

    public void RefreshLinks() throws ComException;

    public ErrorCodeEnum get_Windows() throws ComException;

    /**
     * set_SelectionVisibility takes a FillEnum, while set_SelectionVisibilityFlag takes a
     * VariantBool; they are separate members.
     */
    public void set_SelectionVisibility(FillEnum lpIntParam) throws ComException;

    public void set_DisplayName(BStr lpStringParam) throws ComException;

    public void set_SavedFlag(VariantBool lpBoolParam) throws ComException;

    /**
     * open takes the path as a Variant and returns nothing, so success is known only by the
     * absence of a ComException.
     */
    public void open(Variant pathName) throws ComException;

    public void set_ReadOnlyFlag(VariantBool lpBoolParam) throws ComException;

    public void Recalculate() throws ComException;

    /**
     * Sheets takes an array of Document3 values and Worksheets a single Document3; both return a
     * plain IDispatch.
     */
    public IDispatch Sheets(Document3[] lpDispDepParamList) throws ComException;

    public VariantBool IsProtected() throws ComException;

    public IDispatch get_Worksheets() throws ComException;

    /**
     * get_Storage returns a bare IUnknown.
     */
    public IUnknown get_Storage() throws ComException;

    public void set_ModifiedDate(Date lpDateParam) throws ComException;

    public void set_WriteReserve(BStr lpStringParam) throws ComException;

    public BStr get_Title() throws ComException;

    /**
     * get_ActiveSheet returns an IDispatch.
     */
    public IDispatch get_ActiveSheet() throws ComException;

    public void set_ThemeName(BStr lpStringParam) throws ComException;

    public VariantBool IsCompressed() throws ComException;

    public void set_AutoRefresh(VariantBool lpBoolParam) throws ComException;

    /**
     * get_NamedRanges and get_CustomProps return FrameDispatch and RangeDispatch respectively.
     */
    public FrameDispatch get_NamedRanges() throws ComException;

    public RangeDispatch get_CustomProps() throws ComException;

    public BStr get_AuthenticodeSubjectName() throws ComException;

    public VariantBool IsNew() throws ComException;

    public Selection6 get_Hyperlinks() throws ComException;

    public VariantBool IsRecommendedReadOnly() throws ComException;

    /**
     * get_Pivots returns Selection3 and get_Hyperlinks returns Selection6, each its own wrapper
     * type.
     */
    public Selection3 get_Pivots() throws ComException;

    /**
     * SaveCopy takes no arguments.
     */
    public void SaveCopy() throws ComException;

    public IRangeDispatch get_Viewers() throws ComException;

    public BStr get_AuthorName() throws ComException;

    public IDispatch Worksheets(Document3 varWorksheetID) throws ComException;

    /**
     * Get_ActiveSheet differs from get_ActiveSheet only in the case of its first letter. Java
     * identifiers are case-sensitive, so the two are distinct methods, and this one returns void.
     */
    public void Get_ActiveSheet() throws ComException;

    public void set_Number(BStr lpStringParam) throws ComException;

    public BStr get_Name() throws ComException;

    public Date get_LastSavedDate() throws ComException;

    public BStr get_AuthenticodeKeyHash() throws ComException;

    /**
     * get_NamePool, get_BuiltInDocumentProperties and get_ModulesFile all return
     * ApplicationDispatch4.
     */
    public ApplicationDispatch4 get_NamePool() throws ComException;

    public void set_RevisionsEnabled(VariantBool lpBoolParam) throws ComException;

    /**
     * The author comes back as a FlagsEnumNine wrapper rather than as BStr text.
     */
    public FlagsEnumNine get_Author() throws ComException;

    public BStr get_RevisionsReason() throws ComException;

    public BStr get_SecurityLevel() throws ComException;

    public ComInterfaceFive get_Links() throws ComException;

    public VariantBool IsSavedAs() throws ComException;

    public void set_RecommendedReadOnlyFlag(VariantBool lpBoolParam) throws ComException;

    /**
     * get_CommentsProperties returns ShapeDispatch from the automation2 package.
     */
    public ShapeDispatch get_CommentsProperties() throws ComException;

    public void set_ScrollTo(BStr lpStringParam) throws ComException;

    public ApplicationDispatch4 get_BuiltInDocumentProperties() throws ComException;

    public BStr get_Path() throws ComException;

    public BStr get_ActiveWindow() throws ComException;

    public void set_RevisionsReason(BStr lpStringParam) throws ComException;

    /**
     * SaveAs takes the filename as a BStr and the format as a Variant.
     */
    public void SaveAs(BStr filename, Variant fileFormat) throws ComException;

    public Document6 get_AutoClose() throws ComException;

    /**
     * set_ApplicationReference takes an ExportFormat wrapper.
     */
    public void set_ApplicationReference(ExportFormat lpDispatchParam) throws ComException;

    public StateEnum get_SnapToGrid() throws ComException;

    /**
     * Zoom is set as an Int32, while get_ZoomProperties returns an ItemDispatch.
     */
    public void set_Zoom(Int32 lpLongParam) throws ComException;

    public ItemDispatch get_ZoomProperties() throws ComException;

    public void set_Fullname(BStr lpStringParam) throws ComException;

    public Document4 get_AutoCorrectIntelliSense() throws ComException;

    public BStr get_Descriptor() throws ComException;

    public void set_SelectionVisibilityFlag(VariantBool lpBoolParam) throws ComException;

    public Date get_CurrentDate() throws ComException;

    public ApplicationDispatch4 get_ModulesFile() throws ComException;

    public void set_Alias(BStr lpStringParam) throws ComException;

    public FillEnum get_TaskPane() throws ComException;

    public BStr get_Label() throws ComException;

    /**
     * get_Selection returns the Selection2 interface declared in this package.
     */
    public Selection2 get_Selection() throws ComException;
}
