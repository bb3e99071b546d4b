package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.PlainAutomationObject;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.wrappers.ApplicationDispatch4;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComInterfaceFive;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.ViewType2;
import com.evnorex.ole.wrappers.Workbook;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Workbook: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WorkbookImpl extends IDispatchImpl implements Workbook {

    public WorkbookImpl() {
    }

    public WorkbookImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorkbookImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WorkbookImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WorkbookImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr get_DefaultFilePath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date get_CreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_SnapToGrid(ViewType2 lpIntParam) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{lpIntParam});
    }

    @Override
    public Int32 get_PageCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date get_ModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_BorderStyle(StateEnum lpIntParam) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{lpIntParam});
    }

    @Override
    public VariantBool IsRevisionsEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 get_WordCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void Set_SavedDate(Date lpDateParam) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{lpDateParam});
    }

    @Override
    public BStr get_DisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull get_StyleList() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void AcceptAllRevisions() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 get_CharacterCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewType2 get_SelectionRange() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsTrackingRevisions() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void RejectAllRevisions() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{});
    }

    @Override
    public void set_DefaultFilePath(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public void RefreshLinks() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public ErrorCodeEnum get_Windows() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_SelectionVisibility(FillEnum lpIntParam) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{lpIntParam});
    }

    @Override
    public void set_DisplayName(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public void set_SavedFlag(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public void open(Variant pathName) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{pathName});
    }

    @Override
    public void set_ReadOnlyFlag(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public void Recalculate() throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch Sheets(Document3[] lpDispDepParamList) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) lpDispDepParamList), new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch get_Worksheets() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown get_Storage() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_ModifiedDate(Date lpDateParam) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{lpDateParam});
    }

    @Override
    public void set_WriteReserve(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public BStr get_Title() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch get_ActiveSheet() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_ThemeName(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public VariantBool IsCompressed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_AutoRefresh(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public FrameDispatch get_NamedRanges() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch get_CustomProps() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_AuthenticodeSubjectName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsNew() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection6 get_Hyperlinks() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsRecommendedReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection3 get_Pivots() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void SaveCopy() throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{});
    }

    @Override
    public IRangeDispatch get_Viewers() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_AuthorName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch Worksheets(Document3 varWorksheetID) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{varWorksheetID == null ? PTR_NULL : (Parameter) varWorksheetID, new Pointer(result)});
        return result;
    }

    @Override
    public void Get_ActiveSheet() throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{});
    }

    @Override
    public void set_Number(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public BStr get_Name() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date get_LastSavedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_AuthenticodeKeyHash() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch4 get_NamePool() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_RevisionsEnabled(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public FlagsEnumNine get_Author() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_RevisionsReason() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_SecurityLevel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceFive get_Links() throws ComException {
        ComInterfaceFiveImpl result = new ComInterfaceFiveImpl();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool IsSavedAs() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_RecommendedReadOnlyFlag(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public ShapeDispatch get_CommentsProperties() throws ComException {
        PlainAutomationObject result = new PlainAutomationObject();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_ScrollTo(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public ApplicationDispatch4 get_BuiltInDocumentProperties() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_Path() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_ActiveWindow() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_RevisionsReason(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public void SaveAs(BStr filename, Variant fileFormat) throws ComException {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{filename, fileFormat});
    }

    @Override
    public Document6 get_AutoClose() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_ApplicationReference(ExportFormat lpDispatchParam) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{lpDispatchParam});
    }

    @Override
    public StateEnum get_SnapToGrid() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_Zoom(Int32 lpLongParam) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{lpLongParam});
    }

    @Override
    public ItemDispatch get_ZoomProperties() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_Fullname(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public Document4 get_AutoCorrectIntelliSense() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_Descriptor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_SelectionVisibilityFlag(VariantBool lpBoolParam) throws ComException {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{lpBoolParam});
    }

    @Override
    public Date get_CurrentDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch4 get_ModulesFile() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void set_Alias(BStr lpStringParam) throws ComException {
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{lpStringParam});
    }

    @Override
    public FillEnum get_TaskPane() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr get_Label() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection2 get_Selection() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WorkbookImpl(this);
    }
}
