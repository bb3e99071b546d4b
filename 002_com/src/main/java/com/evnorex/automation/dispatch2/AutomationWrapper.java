/*
 * Exposes a COM automation object to Java as the DocumentApi interface by forwarding each Java
 * method to one slot of the object's native vtable through JNIWrapper's
 * invokeStandardVirtualMethod. Getters allocate an empty JNIWrapper value or interface wrapper,
 * pass a Pointer to it as the out-parameter for the native method to fill, and return that same
 * object. Setters pass their argument as the only in-parameter. Every call needs the wrapper to be
 * bound to a live COM object through one of the constructors, and failures reported by the invoke
 * call surface as ComException. Apart from that binding, held by the IDispatchImpl base, the class
 * keeps no state beyond two static identifiers computed when the class is initialized.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ContainerDispatch;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation.ModeEnum2;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientationEnum;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.PositionEnum;
import com.evnorex.ole.automation2.PropertiesDispatch2;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.wrappers.impl.RangeObject;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.TextDirection;
import com.evnorex.ole.automation2.ThemeDispatch;
import com.evnorex.ole.automation2.ViewDispatch;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import unnamed.StringDecryptor;

// COM proxy: every member calls the interface's method by its vtable index.
public final class AutomationWrapper extends IDispatchImpl implements DocumentApi {

    /**
     * Computed once during class initialization by StringDecryptor.decrypt and exposed publicly as
     * a constant for callers.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once during class initialization with IID.create, so every AutomationWrapper instance
     * reports this one shared IID object through getIID.
     */
    private static final IID dispatchIid = IID.create(StringDecryptor.decrypt(""));

    /**
     * The slots used in this class run from 7 to 132, and the Java methods are not in slot order.
     * Each number must equal the native method's position in the interface's vtable: changing one
     * silently calls a different native method with the same argument list.
     */
    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl retVal = new IUnknownImpl();
        // Wrapping retVal in a Pointer hands the native method the address of its storage, so the
        // interface pointer it writes lands inside retVal, and returning retVal afterwards returns
        // the filled wrapper. The result is a separate wrapper object, not this instance.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Enum and value types such as TextDirection go into the parameter array directly, with no
     * Const or Pointer, so the value itself is passed. The matching getter reads from slot 98, the
     * slot just before this one.
     */
    @Override
    public void setTextDirection(TextDirection par1) throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setPane(PaneDispatch par1) throws ComException {
        // The interface argument is cast to Parameter and wrapped in Const so it is passed as a
        // read-only in-pointer. A null argument becomes PTR_NULL, and the native method then
        // receives a null interface pointer. setPanes also uses slot 130.
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const((Parameter) par1)});
    }

    @Override
    public Int32 getLevel() throws ComException {
        // If invokeStandardVirtualMethod throws, the freshly allocated Int32 is never returned, so
        // a caller never sees a half-filled value from a failed call.
        Int32 retVal = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public IDispatch getDocument() throws ComException {
        // The result comes back as a plain IDispatchImpl with no typed methods, so callers that
        // need typed access must pass it to a typed wrapper constructor themselves, such as
        // AutomationWrapper(IUnknown).
        IDispatchImpl retVal = new IDispatchImpl();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setFootnote(BStr par1) throws ComException {
        // String setters wrap the BStr in Const so it is passed as an in-pointer. The matching
        // getter, getFootnote, uses slot 38, so getter and setter slots are not always adjacent.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void selectAll() throws ComException {
        // An empty parameter array means the native method receives only the implicit interface
        // pointer supplied by the invoke call.
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setStartDate(Date par1) throws ComException {
        // Date is passed by value like the other value types. Its getter, getStartDate, reads slot
        // 23.
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        // VariantBool follows the COM VARIANT_BOOL convention, where true is stored as -1 and
        // false as 0, so callers should test it through VariantBool rather than comparing the raw
        // number with 1.
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setRequired(VariantBool par1) throws ComException {
        // Boolean setters such as this one pass the VariantBool by value. The paired getter
        // isRequired reads slot 83.
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setSender(BStr par1) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public BStr getOwnerName() throws ComException {
        BStr retVal = new BStr();
        // The native method allocates the string and writes its handle into the BStr that retVal
        // wraps. The returned BStr therefore carries the native text, not a Java copy made here.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setColor(AlignmentKind par1) throws ComException {
        // Takes an AlignmentKind value and passes it by value to slot 48. No getter for this slot
        // appears in this class.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getFileName() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getEmail() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getMimeType() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public RangeDispatch5 getShape() throws ComException {
        // A typed RangeDispatch5Impl is allocated so that the interface pointer written into it
        // can be used directly through the RangeDispatch5 methods the caller receives.
        RangeDispatch5Impl retVal = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setText(BStr par1) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void setSubjectLine(BStr par1) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void reset() throws ComException {
        // reset at slot 110 and clear at slot 50 take no arguments. They are distinct native
        // methods, as is clearAll at slot 54.
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{});
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{});
    }

    @Override
    public ComEnumG getStyle() throws ComException {
        // ComEnumG is an out-value filled by slot 123, and setStyle writes the same type through
        // the next slot, 124.
        ComEnumG retVal = new ComEnumG();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getEndDate() throws ComException {
        Date retVal = new Date();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public ItemKind getItemKind() throws ComException {
        // An ItemKind value is filled in place by slot 118 and returned as the same object.
        ItemKind retVal = new ItemKind();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void close() throws ComException {
        // close occupies slot 109, and release below occupies slot 112. Neither is IUnknown's own
        // Release, which sits at slot 2 of every COM vtable.
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setCategory(BStr par1) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void activate() throws ComException {
        // activate calls slot 53 with no arguments, in the same way as selectAll and reload.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        // Slot 10 is among the lowest used here: slots 0 to 6 belong to IUnknown's three methods
        // and IDispatch's four, so the interface's own methods start at 7.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setPrintable(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getHtml() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setIndex(Int32 par1) throws ComException {
        // setIndex writes slot 57, while getIndex reads slot 56 just before it. The Int32 is
        // passed by value.
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getSuffix() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setReceived(Date par1) throws ComException {
        // The setter for received writes slot 82, while getReceived reads slot 131.
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getFooterText() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setLocation(BStr par1) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public DocumentDispatch getFilters() throws ComException {
        // The out-value is a DocumentDispatchImpl, so the caller gets a DocumentDispatch-typed
        // wrapper over whatever interface pointer slot 26 returns.
        DocumentDispatchImpl retVal = new DocumentDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getLastAuthor() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public ViewKind getBookmarks() throws ComException {
        // getBookmarks returns a ViewKind from slot 27, and setBookmarks writes the same type to
        // slot 28.
        ViewKind retVal = new ViewKind();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setStatus(BStr par1) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void setHighlight(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public Document5 getItemList() throws ComException {
        // A ComDispatchObject is the out-target here and is handed back through the Document5
        // interface type.
        ComDispatchObject retVal = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getReceived() throws ComException {
        Date retVal = new Date();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setEndDate(Date par1) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public PropertiesDispatch2 getProperties() throws ComException {
        // The returned PropertiesDispatch2Impl wraps the interface pointer produced by slot 111.
        PropertiesDispatch2Impl retVal = new PropertiesDispatch2Impl();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setAttachment(BStr par1) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public BStr getBody() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setBookmarks(ViewKind par1) throws ComException {
        // ViewKind goes by value, matching getBookmarks at slot 27.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public ThemeDispatch getTheme() throws ComException {
        ThemeDispatchImpl retVal = new ThemeDispatchImpl();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setAccessed(Date par1) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setStyle(ComEnumG par1) throws ComException {
        // setStyle uses slot 124, right after getStyle's slot 123.
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getSender() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getStartDate() throws ComException {
        Date retVal = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public ModeEnum2 getMode() throws ComException {
        // The ModeEnum2 returned here is the same type that open takes as its first argument.
        ModeEnum2 retVal = new ModeEnum2();
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setValueOf(BStr par1, Variant par2) throws ComException {
        // Argument order must match the native signature: the name goes first as a Const
        // in-pointer, or PTR_NULL when null, then the Variant by value.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1), par2});
    }

    @Override
    public VariantBool isAutoSave() throws ComException {
        VariantBool retVal = new VariantBool();
        // The flag is read from slot 60 into a new VariantBool.
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setTag(BStr par1) throws ComException {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public IDispatch getDispatchObject() throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void clearAll() throws ComException {
        // clearAll uses slot 54, which differs from clear at slot 50.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{});
    }

    @Override
    public ChartDispatch getChartObject() throws ComException {
        ChartDispatchImpl retVal = new ChartDispatchImpl();
        // A ChartDispatchImpl receives the interface pointer from slot 47 and is returned as
        // ChartDispatch.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setUnderlined(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setCount(Int32 par1) throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public VariantBool isLinked() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setValue(Variant par1) throws ComException {
        // A Variant goes straight into the parameter array, so whatever type and value it already
        // holds reaches the native method unchanged.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setTabs(Int32 par1) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public Int32 getWordCount() throws ComException {
        Int32 retVal = new Int32();
        // Counts come back as Int32 wrappers, and callers read the number from the returned object
        // after the call completes.
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setDescription(BStr par1) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public OrientationEnum getSelection() throws ComException {
        OrientationEnum retVal = new OrientationEnum();
        // getSelection returns an OrientationEnum filled by slot 68.
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getName() throws ComException {
        BStr retVal = new BStr();
        // getName reads slot 19, and setName writes slot 103.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setName(BStr par1) throws ComException {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public VariantBool isFlagged() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public PositionEnum getSettings() throws ComException {
        PositionEnum retVal = new PositionEnum();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isHighlighted() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public IDispatch createItem(RangeDispatch3 par1) throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        // The in-parameter comes first and the out-pointer last, the COM order for a method that
        // returns its result through a final pointer argument. A null argument is sent as
        // PTR_NULL.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const((Parameter) par1), retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setFooterText(BStr par1) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void setEnabled(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public void setCaption(BStr par1) throws ComException {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void setHeader(BStr par1) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public BrowserPageProxy getFormatInfo() throws ComException {
        // A BrowserPageProxyImpl wraps the pointer from slot 25 and is returned through
        // BrowserPageProxy.
        BrowserPageProxyImpl retVal = new BrowserPageProxyImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Workbook getWorkbook() throws ComException {
        // WorkbookImpl is the out-target for slot 127.
        WorkbookImpl retVal = new WorkbookImpl();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public IItemCollection2 getAddIns() throws ComException {
        // Slot 7 is the first slot after IDispatch's seven, and the lowest slot this class calls.
        ItemCollection2Impl retVal = new ItemCollection2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public RangeObject getRange() throws ComException {
        // getRange reads slot 40 into a RangeObject, and setRange writes slot 41.
        RangeObject retVal = new RangeObject();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setAllowed(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public IDispatch createItems(RangeDispatch3[] par1) throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        // The array is packed into one ComplexArray and passed as a Const in-pointer ahead of the
        // out-pointer. It goes through the same slot 52 that createItem uses for a single
        // RangeDispatch3.
        ComplexArray array = new ComplexArray((Parameter[]) par1);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array), retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setFilePath(BStr par1) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public BStr getTag() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setRange(RangeObject par1) throws ComException {
        // Unlike the interface setters, the RangeObject is passed directly, without Const.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 retVal = new Int32();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setRevision(Int32 par1) throws ComException {
        // setRevision writes an Int32 by value to slot 107.
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public Object clone() {
        // Passing this selects the protected IUnknownImpl constructor, because this is an
        // IDispatchImpl and that constructor's parameter type is more specific than IUnknown. The
        // clone therefore wraps the same COM object rather than creating a new one.
        return new AutomationWrapper(this);
    }

    /**
     * Used by clone to build a second wrapper over an existing IUnknownImpl.
     */
    protected AutomationWrapper(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /**
     * Creates a new COM object of class clsid in the given context, with outer as the controlling
     * unknown for aggregation.
     */
    public AutomationWrapper(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /**
     * Leaves the wrapper unbound so a native out-parameter can fill it, as createChild and open do
     * before returning it.
     */
    public AutomationWrapper() {}

    /**
     * Creates a new COM object of class clsid in the given execution context.
     */
    public AutomationWrapper(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /**
     * Binds to an interface pointer the caller already holds.
     */
    public AutomationWrapper(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Int32 getPageCount() throws ComException {
        Int32 retVal = new Int32();
        // The page count is read from slot 78 into a new Int32.
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public DocumentApi createChild() throws ComException {
        AutomationWrapper retVal = new AutomationWrapper();
        // The out-target is an AutomationWrapper itself, so the child object is driven through the
        // same slot mapping as this one.
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getDueText() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Returns the shared static IID, which is the same instance on every call and for every
     * wrapper.
     */
    public IID getIID() {
        return dispatchIid;
    }

    @Override
    public BStr getTitleText() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public DocumentApi open(ModeEnum2 par1, Variant par2, Variant par3) throws ComException {
        AutomationWrapper retVal = new AutomationWrapper();
        // The three arguments are passed in order, with the Variants by value, and the result
        // pointer comes last. The opened object is returned as a new AutomationWrapper, not as
        // this one.
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{par1, par2, par3, retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void release() throws ComException {
        // Calls interface slot 112 with no arguments, not IUnknown's Release.
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{});
    }

    @Override
    public Chart getState() throws ComException {
        // ExplorerDispatchImpl is the out-target and is returned through the Chart interface type.
        ExplorerDispatchImpl retVal = new ExplorerDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool retVal = new VariantBool();
        // isVisible reads slot 104, while setVisibleFlag writes slot 61.
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public ShapeDispatch3 getWindow() throws ComException {
        // FrameDispatch3 receives the pointer from slot 120 and is returned as ShapeDispatch3.
        FrameDispatch3 retVal = new FrameDispatch3();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 retVal = new Int32();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getSubtitle() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getAccessed() throws ComException {
        Date retVal = new Date();
        // Date values from slot 70 arrive in a freshly allocated Date, as the other Date getters
        // do.
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Int32 getCharCount() throws ComException {
        Int32 retVal = new Int32();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getCreated() throws ComException {
        Date retVal = new Date();
        // The created date is read from slot 29 into a new Date.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getTimestamp() throws ComException {
        Date retVal = new Date();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setTimestamp(Date par1) throws ComException {
        // setTimestamp writes slot 67, right after getTimestamp at slot 66.
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants retVal = new OfficeConstants();
        // Slot 8 fills an OfficeConstants value in place.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 retVal = new Int32();
        // getCount reads slot 37, while setCount writes slot 122, so these two are not adjacent.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setVisibleFlag(VariantBool par1) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public BStr getSummary() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date retVal = new Date();
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getFootnote() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool retVal = new VariantBool();
        // isHidden reads slot 87 into a new VariantBool.
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setEmail(BStr par1) throws ComException {
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{par1 == null ? PTR_NULL : new Const(par1)});
    }

    @Override
    public void setWidth(Int32 par1) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{par1});
    }

    @Override
    public VariantBool isRequired() throws ComException {
        VariantBool retVal = new VariantBool();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public TextDirection getTextDirection() throws ComException {
        TextDirection retVal = new TextDirection();
        // getTextDirection reads slot 98, and setTextDirection writes slot 99.
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public BStr getCode() throws ComException {
        BStr retVal = new BStr();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setPanes(PaneDispatch[] par1) throws ComException {
        // The panes array is packed into one ComplexArray and sent as a Const in-pointer through
        // slot 130, the slot setPane uses for a single pane.
        ComplexArray array = new ComplexArray((Parameter[]) par1);
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array)});
    }

    @Override
    public ContainerDispatch getContainer() throws ComException {
        ContainerDispatchImpl retVal = new ContainerDispatchImpl();
        // ContainerDispatchImpl wraps the pointer from slot 12.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void reload() throws ComException {
        // reload calls slot 114 with no arguments.
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{});
    }

    @Override
    public ViewDispatch getView() throws ComException {
        // The impl class is named with its full package because it comes from
        // com.evnorex.ole.automation2.impl, which this file does not import.
        com.evnorex.ole.automation2.impl.ViewDispatchImpl retVal = new com.evnorex.ole.automation2.impl.ViewDispatchImpl();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public PaneDispatch getPane() throws ComException {
        PaneDispatchImpl retVal = new PaneDispatchImpl();
        // getPane reads slot 129, and setPane and setPanes write slot 130.
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{retVal == null ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

}
