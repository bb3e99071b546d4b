/*
 * Wraps a COM automation interface so Java code can call each of its methods through a fixed
 * vtable slot, using the inherited invokeStandardVirtualMethod. Each getter builds an empty result
 * object, passes a Pointer to it as the out-parameter, and returns it after the native call has
 * written into it. Setters pass their argument as the only parameter; strings are wrapped in
 * Const, and a null string becomes PTR_NULL. Slots start at 7, just past the three IUnknown and
 * four IDispatch entries, and the hard-coded slot number, not the method's place in the file,
 * picks the native entry. The class holds no state of its own beyond two static constants.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.Application4;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Final wrapper for Application4. Each interface method maps to exactly one native call, so
 * changing a slot number rebinds that method to a different native entry without any compile-time
 * warning.
 */
public final class ComDispatch extends IDispatchImpl implements Application4 {
    /**
     * Public name constant, computed once at class load from the decrypt call. No code in this
     * class reads it.
     */
    public static final String LIBRARY_NAME = unnamed.StringDecryptor.decrypt("");
    /**
     * Interface identifier, built once at class load and returned by getIID, so every instance
     * reports the same IID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Wraps an interface reference that has already been obtained, instead of creating a new COM
     * object.
     */
    public ComDispatch(IUnknown pUnknown) throws ComException {
        super(pUnknown);
    }

    /**
     * Creates a new COM object of the given class in the given context, aggregated under the
     * supplied outer unknown.
     */
    public ComDispatch(com.jniwrapper.win32.com.types.CLSID pObjCLSID, IUnknownImpl pOuterUnknown, com.jniwrapper.win32.com.types.ClsCtx pCtx) throws ComException {
        super(pObjCLSID, pOuterUnknown, pCtx);
    }

    /**
     * Builds a wrapper from another implementation object. clone relies on this constructor, and
     * it accepts a ComDispatch because the class extends IDispatchImpl.
     */
    protected ComDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Creates a new COM object of the given class in the given context, with no outer unknown.
     */
    public ComDispatch(com.jniwrapper.win32.com.types.CLSID pObjCLSID, com.jniwrapper.win32.com.types.ClsCtx pCtx) throws ComException {
        super(pObjCLSID, pCtx);
    }

    /**
     * Leaves the wrapper unbound. The getters below create their result objects the same way and
     * let the native call fill them through a Pointer.
     */
    public ComDispatch() {
        super();
    }

    @Override
    public WorkbookDispatch2 getCollection() throws ComException {
        // Slot 7 is the first slot after the IUnknown and IDispatch entries. result has just been
        // constructed, so the null test never holds and a Pointer to it is always passed. The
        // caller receives the ContainerDispatchImpl through its WorkbookDispatch2 interface.
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getChildren() throws ComException {
        // OfficeConstants is filled in place by slot 8, the same way as the wrapper results.
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getEvents() throws ComException {
        // Slot 9 writes into a ComDispatchObject, which is returned as Document5.
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        // Slot 10 yields an untyped IDispatchImpl, not a typed wrapper, so only the generic
        // dispatch calls are available on it.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Chart getChart() throws ComException {
        // Slot 11 fills an ExplorerDispatchImpl, which is returned as Chart.
        ExplorerDispatchImpl result = new ExplorerDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public SheetDispatch2 getProperties() throws ComException {
        // Slot 12 fills an AppointmentImpl, which is returned as SheetDispatch2.
        AppointmentImpl result = new AppointmentImpl();
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        // The BStr is an out-parameter, and slot 13 writes the string into it before it is
        // returned.
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        // Slot 14. Const passes the string as an input-only argument, and a null name is sent as a
        // null pointer instead of raising an error on the Java side.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                name == null ? PTR_NULL : new Const(name)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 16 takes its string the same way as setName: Const for a value, PTR_NULL for null.
     */
    @Override
    public void setStatusText(BStr altText) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                altText == null ? PTR_NULL : new Const(altText)});
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 18, following the same Const or PTR_NULL rule for its single string.
     */
    @Override
    public void setPath(BStr hint) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                hint == null ? PTR_NULL : new Const(hint)});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 20, following the same Const or PTR_NULL rule for its single string.
     */
    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                caption == null ? PTR_NULL : new Const(caption)});
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreated() throws ComException {
        // Slot 23 writes into a Date out-parameter.
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Font2 getDocuments() throws ComException {
        // Slot 25 fills a BrowserPageProxy, which is returned as Font2.
        BrowserPageProxy result = new BrowserPageProxy();
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IComSheet getRange() throws ComException {
        // Slot 26 fills a DocumentDispatch, which is returned as IComSheet.
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ViewKind getLayout() throws ComException {
        // Slot 27 fills a ViewKind value in place.
        ViewKind result = new ViewKind();
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setLayout(ViewKind viewKind) throws ComException {
        // Slot 28. The ViewKind is passed as the parameter itself, with no Const wrapper and no
        // null check.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                viewKind});
    }

    @Override
    public Date getDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getUnknownInterface() throws ComException {
        // Slot 30 fills a plain IUnknownImpl, so callers get only the base interface.
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormat() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 32, following the same Const or PTR_NULL rule for its single string.
     */
    @Override
    public void setTag(BStr tag) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
                tag == null ? PTR_NULL : new Const(tag)});
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 34. The parameter name does not change what is sent: one string, by the Const or
     * PTR_NULL rule.
     */
    @Override
    public void setComments(BStr color) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
                color == null ? PTR_NULL : new Const(color)});
    }

    /**
     * This setter uses slot 36 while the getter below uses slot 35. The numbers, not the
     * declaration order, bind each method, so reordering methods is harmless but swapping the
     * numbers is not.
     */
    @Override
    public void setVisible(com.jniwrapper.win32.automation.types.VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
                visible});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        // Slot 37 writes a 32-bit integer into the Int32.
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isDisplayAlerts() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ItemKind getSettings() throws ComException {
        // Slot 40 fills an ItemKind value, and setKind below writes one through slot 41.
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setKind(ItemKind itemKind) throws ComException {
        // The ItemKind is passed directly, with no wrapper and no null mapping.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
                itemKind});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 44. The parameter name aside, it sends one string by the Const or PTR_NULL rule.
     */
    @Override
    public void setSheetName(BStr filter) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
                filter == null ? PTR_NULL : new Const(filter)});
    }

    @Override
    public VariantBool isBusy() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setScreenUpdating(VariantBool checked) throws ComException {
        // Slot 46. The VariantBool is passed as is.
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
                checked});
    }

    @Override
    public ChartDispatch getChartObject() throws ComException {
        // Slot 47 fills a CollectionDispatchImpl, which is returned as ChartDispatch.
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAlignment(AlignmentKind alignmentKind) throws ComException {
        // Slot 48. The AlignmentKind is passed directly.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
                alignmentKind});
    }

    @Override
    public IDispatch getParentDispatch() throws ComException {
        // Slot 49, like getDispatch, returns an untyped IDispatchImpl.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        // Slot 50 takes no arguments, so an empty Parameter array is passed.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setValue(Variant variant) throws ComException {
        // Slot 51. The Variant is passed as the parameter itself.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
                variant});
    }

    @Override
    public IDispatch getItemsFor(RangeDispatch3[] actions) throws ComException {
        // The cast to Parameter[] succeeds only if the array's runtime component type is a
        // Parameter type; otherwise it throws ClassCastException before any native call. The
        // elements then travel as one ComplexArray argument ahead of the out-pointer, and param1
        // is never null at this point.
        IDispatchImpl result = new IDispatchImpl();
        ComplexArray param1 = new ComplexArray((com.jniwrapper.Parameter[]) actions);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
                param1 == null ? PTR_NULL : new Const(param1),
                result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItemFor(RangeDispatch3 actionItem) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        // Uses slot 52, the same slot as getItemsFor, but sends a single item in the array's
        // place. A null item becomes PTR_NULL, and a non-null item that is not a Parameter throws
        // ClassCastException at the cast.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
                actionItem == null ? PTR_NULL : new Const((Parameter) actionItem),
                result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void undo() throws ComException {
        // Slot 53 takes no arguments.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setProperty(BStr type, Variant attrs) throws ComException {
        // Slot 55 takes two inputs in order: the string by the Const or PTR_NULL rule, then the
        // Variant as is.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
                type == null ? PTR_NULL : new Const(type),
                attrs});
    }

    @Override
    public void save() throws ComException {
        // Slot 54 takes no arguments. It sits below setProperty in the file but precedes it in
        // slot order.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        // Slot 57, while isActive below uses slot 56.
        invokeStandardVirtualMethod(57, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 58 writes the integer into a fresh Int32, and getWidth uses slot 59.
     */
    @Override
    public Int32 getHeight() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(58, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(59, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IItemCollection2 getAddIns() throws ComException {
        // Slot 60 fills a NodeListDispatch, which is returned as IItemCollection2.
        NodeListDispatch result = new NodeListDispatch();
        invokeStandardVirtualMethod(60, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ListMode getItems() throws ComException {
        // Slot 61 fills a ListMode value in place.
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(61, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        // Slot 62 takes no arguments.
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[0]);
    }

    @Override
    public ShapeDispatch3 getSelection() throws ComException {
        // Slot 63 fills a FrameDispatch3, which is returned as ShapeDispatch3.
        FrameDispatch3 result = new FrameDispatch3();
        invokeStandardVirtualMethod(63, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSelection(ComEnumG comEnumG) throws ComException {
        // Slot 65. The getter for the same value, getSelectionObject, uses slot 64.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
                comEnumG});
    }

    @Override
    public ComEnumG getSelectionObject() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(64, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(66, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 67 writes the flag into a fresh VariantBool.
     */
    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(67, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Workbook getWorkbook() throws ComException {
        // Slot 68 fills a DispatchItem, which is returned as Workbook.
        DispatchItem result = new DispatchItem();
        invokeStandardVirtualMethod(68, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch5 getPrinter() throws ComException {
        // Slot 69, the highest slot this class calls, fills a Session, which is returned as
        // RangeDispatch5.
        Session result = new Session();
        invokeStandardVirtualMethod(69, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // Builds the copy through the protected constructor. clone declares no checked exception
        // while that constructor declares ComException, so ComException must be unchecked and can
        // still escape here.
        return new ComDispatch(this);
    }

    /**
     * Returns the shared static identifier, so every instance gives the same IID.
     */
    public IID getIID() {
        return INTERFACE_ID;
    }
}
