package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.Appointment;
import com.evnorex.automation.dispatch.NamedObject;
import com.evnorex.automation.dispatch.ProfileImpl;
import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.automation.dispatch.WindowDispatch;
import com.evnorex.interop.ole.automation.api.impl.SheetDispatchImpl;
import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.DateDispatchB;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.FieldDispatch;
import com.evnorex.ole.automation.FontDispatch;
import com.evnorex.ole.automation.FormatEnum;
import com.evnorex.ole.automation.LevelEnum2;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.RangeDispatch;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.ShapeDispatch3;
import com.evnorex.ole.automation.SheetDispatch3;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.ComplexArray;

/**
 * Wrapper of the COM interface WorkbookDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WorkbookDispatchImpl extends IDispatchImpl implements WorkbookDispatch {

    public WorkbookDispatchImpl() {
    }

    public WorkbookDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorkbookDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WorkbookDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WorkbookDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public RangeDispatch getWorksheets() throws ComException {
        Appointment result = new Appointment();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getSheet(BStr bstr, Variant variant, Variant variant1) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{bstr, variant, variant1, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getSheetItem(BStr bstr, Variant variant, Variant variant1) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{bstr, variant, variant1, new Pointer(result)});
        return result;
    }

    @Override
    public void addSheets(IUnknown aiunknown[]) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) aiunknown)});
    }

    @Override
    public RangeDispatch2 getRangeByFormat(FormatEnum formatenum) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{formatenum, new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getRangeByName(BStr bstr) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{bstr, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getDocumentByName(BStr bstr, Variant variant) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{bstr, variant, new Pointer(result)});
        return result;
    }

    @Override
    public void insertText(BStr bstr, BStr bstr1, Variant variant, Variant variant1, Variant variant2, Variant variant3) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{bstr, bstr1, variant, variant1, variant2, variant3});
    }

    @Override
    public SheetDispatch3 getPath() throws ComException {
        SheetDispatchImpl result = new SheetDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void insertCells(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{variant, variant1, variant2, variant3, variant4, variant5});
    }

    @Override
    public VariantBool matchNames(BStr bstr, BStr bstr1) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{bstr, bstr1, new Pointer(result)});
        return result;
    }

    @Override
    public Profile getStyles() throws ComException {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getRangeByIndex(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{variant, variant1, variant2, variant3, variant4, new Pointer(result)});
        return result;
    }

    @Override
    public Profile getStyleSet() throws ComException {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FieldDispatch getCharts() throws ComException {
        FieldDispatchImpl result = new FieldDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getRangeByAddress(BStr bstr, Variant variant, Variant variant1) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{bstr, variant, variant1, new Pointer(result)});
        return result;
    }

    @Override
    public Profile getStyleByName(BStr bstr, Variant variant) throws ComException {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{bstr, variant, new Pointer(result)});
        return result;
    }

    @Override
    public void resize(Int32 int32, Int32 int321) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{int32, int321});
    }

    @Override
    public DateDispatchB getSheets() throws ComException {
        DateDispatchBImpl result = new DateDispatchBImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public IUnknown getContainer() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{});
    }

    @Override
    public RangeDispatch2 getRangeWithFormat(Variant variant, FormatEnum formatenum) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{variant, formatenum, new Pointer(result)});
        return result;
    }

    @Override
    public NamedObject addObject(BStr bstr, Variant variant, Variant variant1, Variant variant2, Variant variant3) throws ComException {
        NamedObject result = new NamedObject();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{bstr, variant, variant1, variant2, variant3, new Pointer(result)});
        return result;
    }

    @Override
    public LevelEnum2 getBuiltinProps() throws ComException {
        LevelEnum2 result = new LevelEnum2();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 lookupSheet(BStr bstr, VariantBool variantbool) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{bstr, variantbool, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getDocument(Variant variant) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{variant, new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch3 getActiveSheet() throws ComException {
        ShapeDispatch3Impl result = new ShapeDispatch3Impl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setContainer(IUnknown iunknown) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{iunknown == null ? PTR_NULL : (Parameter) iunknown});
    }

    @Override
    public FontDispatch getFont(BStr bstr, Variant variant) throws ComException {
        WindowDispatch result = new WindowDispatch();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{bstr, variant, new Pointer(result)});
        return result;
    }

    @Override
    public void renameSheet(BStr bstr, BStr bstr1) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{bstr, bstr1});
    }

    @Override
    public Object clone() {
        return new WorkbookDispatchImpl(this);
    }
}
