package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.AutomationBase;
import com.evnorex.ole.automation.DispatchApplicationInterface;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.IntegerDispatch;
import com.evnorex.ole.automation.ModeEnumA;
import com.evnorex.ole.wrappers.Paragraph;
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
 * Wrapper of the COM interface ExtendedFacade: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class RangeProxy extends IDispatchImpl implements ExtendedFacade
{
    public RangeProxy()
    {
    }

    public RangeProxy(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public RangeProxy(IUnknown that) throws ComException
    {
        super(that);
    }

    public RangeProxy(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public RangeProxy(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new RangeProxy(this);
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

    public VariantBool isSorted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSorted(VariantBool height) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {height});
    }

    public IWordDocumentExtDispatch getTabs() throws ComException
    {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool compare(BStr left, BStr right) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {left == null ? PTR_NULL : new Const(left), right == null ? PTR_NULL : new Const(right), new Pointer(result)});
        return result;
    }

    public AutomationBase findAll(BStr key, Variant value) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {key == null ? PTR_NULL : new Const(key), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return (AutomationBase) result;
    }

    public void resetLayout() throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {});
    }

    public ModeEnumA getBadge() throws ComException
    {
        ModeEnumA result = new ModeEnumA();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setQuery(BStr text) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text)});
    }

    public IntegerDispatch getOutline() throws ComException
    {
        ItemCollectionWrapper result = new ItemCollectionWrapper();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IWordDocumentExtDispatch applyStyle(Paragraph text) throws ComException
    {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const((Parameter) text), new Pointer(result)});
        return result;
    }

    public BStr getCaptionBox() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IWordDocumentExtDispatch findRange(BStr key, Variant value) throws ComException
    {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {key == null ? PTR_NULL : new Const(key), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public void setCaption(BStr caption) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption)});
    }

    public IWordDocumentExtDispatch getCellBorder() throws ComException
    {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IWordDocumentExtDispatch getSelectionCells() throws ComException
    {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DispatchApplicationInterface getBorder() throws ComException
    {
        ObjectDispatch2 result = new ObjectDispatch2();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
