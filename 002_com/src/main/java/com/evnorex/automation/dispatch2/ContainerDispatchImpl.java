package com.evnorex.automation.dispatch2;

import com.evnorex.automation.CollectionProxy;
import com.evnorex.automation.DocumentProxy;
import com.evnorex.automation.StringDispatchProxy;
import com.evnorex.com.interop.ComCollectionInterface;
import com.evnorex.com.interop.DocumentApi;
import com.evnorex.com.interop.SaveMode;
import com.evnorex.com.interop.StreamInterface;
import com.evnorex.ole.automation2.Application3;
import com.evnorex.ole.automation2.CurrentSelection;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IListItems;
import com.evnorex.ole.automation2.ItemCategory;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientationEnumeration;
import com.evnorex.ole.automation2.Range;
import com.evnorex.ole.automation2.Report;
import com.evnorex.ole.automation2.ResultDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface WorkbookDispatch2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class ContainerDispatchImpl extends IDispatchImpl implements WorkbookDispatch2, com.evnorex.ole.automation2.ContainerDispatch
{
    public ContainerDispatchImpl()
    {
    }

    public ContainerDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ContainerDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ContainerDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ContainerDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ContainerDispatchImpl(this);
    }

    public IDispatch getNamedItem(BStr name, BStr type) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), type == null ? PTR_NULL : new Const(type), new Pointer(result)});
        return result;
    }

    public VariantBool checkName(BStr name) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public void setSaveMode(SaveMode saveMode) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {saveMode});
    }

    public BStr getVersion() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setArguments(Variant[] arguments) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arguments == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) arguments))});
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Report openReport(BStr name, Variant option1, Variant option2, Variant option3) throws ComException
    {
        Application result = new Application();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), option1 == null ? PTR_NULL : new Const(option1), option2 == null ? PTR_NULL : new Const(option2), option3 == null ? PTR_NULL : new Const(option3), new Pointer(result)});
        return result;
    }

    public IDispatch addItem(IDispatch item, OrientationEnumeration orientation) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {item == null ? PTR_NULL : new Const((Parameter) item), orientation, new Pointer(result)});
        return result;
    }

    public IDispatch getItemByEnum(ItemCategory category) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {category == null ? PTR_NULL : new Const((Parameter) category), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch2 getViews() throws ComException
    {
        ItemDispatch3 result = new ItemDispatch3();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSheet(BStr name) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public Range getRange() throws ComException
    {
        CollectionDispatch2 result = new CollectionDispatch2();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComCollectionInterface getCollection() throws ComException
    {
        com.evnorex.automation.ComCollection result = new com.evnorex.automation.ComCollection();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ResultDispatch getResult() throws ComException
    {
        VariantDispatch result = new VariantDispatch();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Application3 getApplication() throws ComException
    {
        DispatchCollection result = new DispatchCollection();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.com.interop.Session getSession() throws ComException
    {
        CollectionProxy result = new CollectionProxy();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant value) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {});
    }

    public WorkbookDispatch2 copy() throws ComException
    {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public StreamInterface getStream() throws ComException
    {
        StringDispatchProxy result = new StringDispatchProxy();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch findItem(BStr name, Variant value) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public CurrentSelection getSelection() throws ComException
    {
        CurrentSelection result = new CurrentSelection();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SaveMode getSaveMode() throws ComException
    {
        SaveMode result = new SaveMode();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IListItems getItems() throws ComException
    {
        DocumentDispatch16 result = new DocumentDispatch16();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IComSheet getActiveSheet() throws ComException
    {
        IComSheetImpl result = new IComSheetImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentApi getDocumentApi() throws ComException
    {
        DocumentProxy result = new DocumentProxy();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getDocumentByName(BStr name) throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public IDispatch addItems(IDispatch[] items, OrientationEnumeration orientation) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {items == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) items)), orientation, new Pointer(result)});
        return result;
    }
}
