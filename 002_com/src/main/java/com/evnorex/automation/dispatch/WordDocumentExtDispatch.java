package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ApplicationApi;
import com.evnorex.ole.automation.ApplicationFacade;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.FlagEnumB;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.ItemHandle;
import com.evnorex.ole.automation.Validation;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface IWordDocumentExtDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class WordDocumentExtDispatch extends IDispatchImpl implements IWordDocumentExtDispatch
{
    public WordDocumentExtDispatch()
    {
    }

    public WordDocumentExtDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public WordDocumentExtDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public WordDocumentExtDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public WordDocumentExtDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new WordDocumentExtDispatch(this);
    }

    public IStatusBar getElement(IUnknown valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const((Parameter) valueName), value, new Pointer(result)});
        return result;
    }

    public void setRange(Variant start, Variant end) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {start == null ? PTR_NULL : new Const(start), end == null ? PTR_NULL : new Const(end)});
    }

    public void setVisible(Variant newVisible) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {newVisible == null ? PTR_NULL : new Const(newVisible)});
    }

    public IStatusBar getElements(IUnknown[] valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) valueName)), value, new Pointer(result)});
        return result;
    }

    public Int32 invokeNamed(BStr symbol, Variant value) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {symbol == null ? PTR_NULL : new Const(symbol), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public IUnknown getEndTime() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getProperty(Variant expression) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {expression == null ? PTR_NULL : new Const(expression), new Pointer(result)});
        return result;
    }

    public void getIndex() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public IIntegerValue getCollection(Int32 row, Variant value) throws ComException
    {
        IntValueDispatch result = new IntValueDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {row, value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public DispatchWorkbookInterface getDate() throws ComException
    {
        FolderImpl result = new FolderImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationApi getHeaderText() throws ComException
    {
        ApplicationDispatch result = new ApplicationDispatch();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationFacade getFooter() throws ComException
    {
        WorksheetDispatch result = new WorksheetDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Validation getTables() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return (Validation) result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ExtendedFacade getSections() throws ComException
    {
        RangeProxy result = new RangeProxy();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPath(BStr in) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const(in)});
    }

    public ApplicationApi getBody() throws ComException
    {
        ApplicationDispatch result = new ApplicationDispatch();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FlagEnumB getStyles() throws ComException
    {
        FlagEnumB result = new FlagEnumB();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool in) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {in});
    }

    public ItemHandle getWindow() throws ComException
    {
        ItemDispatch2 result = new ItemDispatch2();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAuthor(BStr in) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const(in)});
    }

    public IWordDocumentExtDispatch compareWith(IWordDocumentExtDispatch in) throws ComException
    {
        WordDocumentExtDispatch result = new WordDocumentExtDispatch();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const((Parameter) in), new Pointer(result)});
        return result;
    }

    public void setSubject(BStr in) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const(in)});
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IWordDocumentExtDispatch compareAll(IWordDocumentExtDispatch[] in) throws ComException
    {
        WordDocumentExtDispatch result = new WordDocumentExtDispatch();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) in)), new Pointer(result)});
        return result;
    }

    public IWordDocumentExtDispatch getParentDocument() throws ComException
    {
        WordDocumentExtDispatch result = new WordDocumentExtDispatch();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTrackChanges(VariantBool in) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {in});
    }

    public Int32 getRevisionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool in) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {in});
    }

    public void setKeywords(BStr in) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {in == null ? PTR_NULL : new Const(in)});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
