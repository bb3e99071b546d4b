/*
 * Exposes the Application3 interface over a native COM object by calling
 * invokeStandardVirtualMethod with a fixed slot index for each member. Each COM getter allocates
 * an empty holder, passes it by Pointer so the native call can fill it, and returns that same
 * object. Setters and actions pass enum and Int32 arguments by value, and pass object, string and
 * array inputs through Const. Array arguments are first packed into a ComplexArray. The lowest
 * slot used is 7 because in the standard COM layout slots 0 to 6 hold the three IUnknown and four
 * IDispatch methods. The wrapper keeps no state of its own beyond what IDispatchImpl holds and the
 * static interface id.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Application3;
import com.evnorex.ole.automation2.ApplicationInterface;
import com.evnorex.ole.automation.ComEnumC;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.ViewTypeEnum;
import com.evnorex.ole.automation2.FolderInterface;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Project2;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.SheetKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.com.interop.ChartObject;
import com.evnorex.automation.ComAutomationObject;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper that calls each interface member through its vtable slot.
 */
public class DispatchCollection extends IDispatchImpl implements Application3
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Interface id returned by getIID; it is created once when the class loads and shared by every
     * instance.
     */
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Wraps an interface that has already been obtained by handing it to the IDispatchImpl
     * constructor, which may throw ComException.
     */
    public DispatchCollection(final IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public void setWidth(final Int32 l) throws ComException
    {
        // Slot 26 receives the Int32 by value, so nothing is written back to the caller's object.
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { l });
    }

    @Override
    public void removeItems(final RangeDispatch3[] array) throws ComException
    {
        // Packs the wrapper array into a single native array so it travels as one argument; the
        // cast to Parameter[] only succeeds if the array's runtime element type is a Parameter
        // type.
        final ComplexArray complexArray = new ComplexArray((Parameter[])array);
        // The packed array goes in through Const as an input argument, unlike the Pointer-wrapped
        // out-parameters that the getters use.
        this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { (complexArray == null) ? PTR_NULL : new Const((Parameter)complexArray) });
    }

    @Override
    public IDispatch getParentApp() throws ComException {
        // An empty IDispatchImpl serves as the out-parameter: slot 34 stores the returned
        // interface in it, and that same object is handed back.
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }

    /**
     * Passes the class id, an existing IUnknownImpl and the context straight to the superclass
     * constructor.
     */
    public DispatchCollection(final CLSID clsid, final IUnknownImpl unknownImpl, final ClsCtx clsCtx) throws ComException {
        super(clsid, unknownImpl, clsCtx);
    }
    
    /**
     * Creates a wrapper with no interface attached, like the empty holders that the getters below
     * pass in to be filled.
     */
    public DispatchCollection() {
    }
    
    @Override
    public Int32 getSize() throws ComException {
        final Int32 int32 = new Int32();
        // Slot 27 writes the count into the Int32 through the pointer, so the caller receives the
        // wrapper rather than a Java int.
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer((Parameter)int32) });
        return int32;
    }
    
    @Override
    public OfficeConstants getCaption() throws ComException {
        final OfficeConstants bStr = new OfficeConstants();
        // The holder type is OfficeConstants, so whatever slot 8 writes is returned as that type.
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public Int32 getIndex() throws ComException {
        final Int32 int32 = new Int32();
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer((Parameter)int32) });
        return int32;
    }
    
    @Override
    public void setHeight(final Int32 l) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { l });
    }
    
    @Override
    public IDispatch getActiveWindow() throws ComException {
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }
    
    @Override
    public Project2 getEvents() throws ComException {
        // The out-object is a ComApplication that is cast to Project2 on return; if ComApplication
        // did not implement Project2, the cast would throw ClassCastException.
        final ComApplication j = new ComApplication();
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { (j == null) ? PTR_NULL : new Pointer((Parameter)j) });
        return (Project2)j;
    }
    
    @Override
    public void refresh() throws ComException {
        // Slot 15 takes no arguments, but an empty Parameter array is still passed.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
    }
    
    /**
     * Builds a second wrapper from an existing one; clone relies on this constructor.
     */
    protected DispatchCollection(final IUnknownImpl unknownImpl) throws ComException {
        super(unknownImpl);
    }
    
    @Override
    public void addItems(final RangeDispatch3[] array) throws ComException {
        final ComplexArray complexArray = new ComplexArray((Parameter[])array);
        this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { (complexArray == null) ? PTR_NULL : new Const((Parameter)complexArray) });
    }
    
    @Override
    public void setFlag(final ViewTypeEnum flag, final VariantBool variantBool) throws ComException {
        // Both arguments go by value in declaration order, the ViewTypeEnum first and then the
        // VariantBool.
        this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { flag, variantBool });
    }
    
    @Override
    public void setData(final Variant variant) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { variant });
    }
    
    @Override
    public void setLayout(final Int32 l) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { l });
    }
    
    @Override
    public void runMacro(final BStr bStr, final SheetKind sheetKind) throws ComException {
        // A null bStr is sent as PTR_NULL, a null native pointer, rather than failing in Java;
        // sheetKind follows it by value.
        this.invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Const((Parameter)bStr), sheetKind });
    }
    
    @Override
    public ApplicationInterface getDefaults() throws ComException {
        final ViewDispatch2 h = new ViewDispatch2();
        // A ViewDispatch2 is filled and then returned as ApplicationInterface, so the cast depends
        // on ViewDispatch2 implementing that interface.
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { (h == null) ? PTR_NULL : new Pointer((Parameter)h) });
        return (ApplicationInterface)h;
    }
    
    @Override
    public IDispatch getWorkspace() throws ComException {
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }
    
    @Override
    public void setSelectionItem(final RangeDispatch3 rangeDispatch3) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { (rangeDispatch3 == null) ? PTR_NULL : new Const((Parameter)rangeDispatch3) });
    }
    
    @Override
    public VariantBool hasFlag(final ViewTypeEnum flag) throws ComException {
        final VariantBool variantBool = new VariantBool();
        // The flag goes in by value and the VariantBool result comes back through the pointer, so
        // the out-parameter is placed after the input.
        this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { flag, (variantBool == null) ? PTR_NULL : new Pointer((Parameter)variantBool) });
        return variantBool;
    }
    
    @Override
    public WorkbookDispatch2 getTag() throws ComException {
        final ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        // ContainerDispatchImpl is the concrete holder for a WorkbookDispatch2 result; the same
        // pattern appears in the other wrapper classes here.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { (containerDispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl) });
        return (WorkbookDispatch2)containerDispatchImpl;
    }
    
    @Override
    public ChartObject getLocale() throws ComException {
        final ComAutomationObject a = new ComAutomationObject();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { (a == null) ? PTR_NULL : new Pointer((Parameter)a) });
        return (ChartObject)a;
    }
    
    @Override
    public void quit() throws ComException {
        this.invokeStandardVirtualMethod(40, (byte)2, new Parameter[0]);
    }
    
    /**
     * Passes the class id and context to the superclass constructor, which creates the COM object.
     */
    public DispatchCollection(final CLSID clsid, final ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }
    
    @Override
    public void setScale(final Int32 l) throws ComException {
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { l });
    }
    
    @Override
    public RangeDispatch3 getItem() throws ComException {
        final AutomationDocumentImpl e = new AutomationDocumentImpl();
        // An AutomationDocumentImpl is filled by slot 12 and returned as RangeDispatch3.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { (e == null) ? PTR_NULL : new Pointer((Parameter)e) });
        return (RangeDispatch3)e;
    }
    
    @Override
    public Document5 getActiveDocument() throws ComException {
        final ComDispatchObject c = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (c == null) ? PTR_NULL : new Pointer((Parameter)c) });
        return (Document5)c;
    }
    
    @Override
    public Int32 getVisibleCount() throws ComException {
        final Int32 int32 = new Int32();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer((Parameter)int32) });
        return int32;
    }
    
    @Override
    public FolderInterface getCommands() throws ComException {
        final RangeCollectionDispatch j = new RangeCollectionDispatch();
        // A RangeCollectionDispatch is filled by slot 39 and returned as FolderInterface.
        this.invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { (j == null) ? PTR_NULL : new Pointer((Parameter)j) });
        return (FolderInterface)j;
    }
    
    @Override
    public void setItem(final RangeDispatch3 rangeDispatch3) throws ComException {
        // As with the other single-range inputs, a null range is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { (rangeDispatch3 == null) ? PTR_NULL : new Const((Parameter)rangeDispatch3) });
    }
    
    @Override
    public void reset() throws ComException {
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[0]);
    }
    
    @Override
    public BStr getVersionString() throws ComException {
        final BStr bStr = new BStr();
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public void addItem(final RangeDispatch3 rangeDispatch3) throws ComException {
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (rangeDispatch3 == null) ? PTR_NULL : new Const((Parameter)rangeDispatch3) });
    }
    
    @Override
    public VariantBool contains(final RangeDispatch3 rangeDispatch3) throws ComException {
        final VariantBool variantBool = new VariantBool();
        // Input and result share one call: the range goes in through Const, or as PTR_NULL when it
        // is null, and the VariantBool comes back through Pointer.
        this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { (rangeDispatch3 == null) ? PTR_NULL : new Const((Parameter)rangeDispatch3), (variantBool == null) ? PTR_NULL : new Pointer((Parameter)variantBool) });
        return variantBool;
    }
    
    @Override
    public void setColor(final ComEnumC comEnumC) throws ComException {
        this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { comEnumC });
    }
    
    @Override
    public void setSelectionItems(final RangeDispatch3[] array) throws ComException {
        final ComplexArray complexArray = new ComplexArray((Parameter[])array);
        // The elements are packed the same way as in addItems before they are passed through
        // Const.
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (complexArray == null) ? PTR_NULL : new Const((Parameter)complexArray) });
    }
    
    @Override
    public ComEnumC getOptions() throws ComException {
        final ComEnumC comEnumC = new ComEnumC();
        // ComEnumC is used both as the holder type here and as the argument type of setColor.
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { (comEnumC == null) ? PTR_NULL : new Pointer((Parameter)comEnumC) });
        return comEnumC;
    }
    
    @Override
    public Int32 getCount() throws ComException {
        final Int32 int32 = new Int32();
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer((Parameter)int32) });
        return int32;
    }
    
    public IID getIID() {
        // Returns the shared static id rather than querying the native object.
        return DispatchCollection.INTERFACE_ID;
    }
    
    @Override
    public Object clone() {
        // Builds the copy with the protected IUnknownImpl constructor, passing this instance as
        // the source.
        return new DispatchCollection((IUnknownImpl)this);
    }
    
    @Override
    public void show() throws ComException {
        this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[0]);
    }
    
    @Override
    public Variant getValue() throws ComException {
        final Variant variant = new Variant();
        // Slot 17 fills an empty Variant, so the returned value can carry whatever type the native
        // side stores.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { (variant == null) ? PTR_NULL : new Pointer((Parameter)variant) });
        return variant;
    }
    
    @Override
    public VariantBool isAllowed(final RangeDispatch3[] array) throws ComException {
        final VariantBool variantBool = new VariantBool();
        final ComplexArray complexArray = new ComplexArray((Parameter[])array);
        // The packed array comes first and the result pointer second, matching the
        // input-then-output order used in contains.
        this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { (complexArray == null) ? PTR_NULL : new Const((Parameter)complexArray), (variantBool == null) ? PTR_NULL : new Pointer((Parameter)variantBool) });
        return variantBool;
    }
}
