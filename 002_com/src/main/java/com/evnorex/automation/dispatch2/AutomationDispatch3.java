/*
 * Binds Java calls to a COM document-style interface through JNIWrapper: each method forwards to
 * invokeStandardVirtualMethod with a fixed virtual-table slot and an argument array. Getters
 * allocate an empty result object and pass a Pointer to it as an out-parameter. The native call
 * fills that object in, and the getter returns it. Setters pass their argument in, with BStr
 * values null-checked and wrapped in Const as read-only input. Object-valued getters return a
 * fresh wrapper of a concrete class that receives the interface pointer. Constructors either wrap
 * an existing IUnknown, create a new object from a CLSID, or leave the wrapper empty so it can
 * itself be filled as an out-parameter.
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
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.wrappers.impl.RangeObject;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.Application;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.PropertyBag;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Chart;

public final class AutomationDispatch3
extends IDispatchImpl
implements com.evnorex.ole.automation2.Document4 {
    /**
     * Interface identifier reported by getIID. It is resolved once when the class loads, so every
     * instance shares the same value.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));
    /**
     * Programmatic identifier for the COM class, also resolved once at class load; being public
     * and static, it can be read without an instance.
     */
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Reads slot 25 into a new BrowserPageProxy and returns it typed as Font2. The caller gets the
     * very object the native call filled.
     */
    @Override
    public Font2 getFont() throws ComException {
        BrowserPageProxy result = new BrowserPageProxy();
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Same out-parameter pattern at slot 26, with DocumentDispatch as the concrete wrapper behind
     * the IComSheet return type.
     */
    @Override
    public IComSheet getDataBlock() throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 29 writes a COM date into the fresh Date. getCreated reads a different slot, 23, into
     * the same type.
     */
    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Wraps an existing COM object given as IUnknown, binding this wrapper to it through the
     * superclass; a failure surfaces as ComException.
     */
    public AutomationDispatch3(IUnknown targetIUnknown) throws ComException {
        super(targetIUnknown);
    }

    /**
     * Name is read from slot 24 into a new BStr; setName writes it through slot 14, so the read
     * and write slots are not neighbours.
     */
    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Description is read at slot 31 and written at slot 16 by setDescription.
     */
    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public Workbook getTypeInfo() throws ComException {
        DispatchItem result = new DispatchItem();
        this.invokeStandardVirtualMethod(65, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Builds a wrapper from another wrapper; clone relies on it to produce a second wrapper around
     * this one.
     */
    protected AutomationDispatch3(IUnknownImpl targetIUnknown) throws ComException {
        super(targetIUnknown);
    }

    /**
     * Reads slot 61 into a ComEnumG. setBinaryBlob writes the same type through slot 62, passing
     * it directly rather than inside Const.
     */
    @Override
    public ComEnumG getBinaryBlob() throws ComException {
        ComEnumG result = new ComEnumG();
        this.invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Returns a plain IUnknownImpl filled from slot 30, so only IUnknown calls are available on
     * the result without further wrapping.
     */
    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl impl = new IUnknownImpl();
        this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{impl == null ? PTR_NULL : new Pointer(impl)});
        return impl;
    }

    /**
     * Returns the shared static identifier, the same for every instance.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * The VariantBool input goes first and the out-pointer second, the order the native method is
     * called with. The result is an AutomationWrapper returned as DocumentApi.
     */
    @Override
    public DocumentApi queryResult(VariantBool onError) throws ComException {
        AutomationWrapper result = new AutomationWrapper();
        this.invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{onError, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Calls slot 59 with no arguments. Nothing is read back, so a ComException is the only sign of
     * failure.
     */
    @Override
    public void close() throws ComException {
        this.invokeStandardVirtualMethod(59, (byte)2, new Parameter[0]);
    }

    @Override
    public void setBinaryBlob(ComEnumG pvarAsset) throws ComException {
        this.invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{pvarAsset});
    }

    /**
     * Category is read from slot 19; no setter for it appears here.
     */
    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Caption is read at slot 15 and written at slot 32 by setCaption.
     */
    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Title is read at slot 13 and written at slot 20 by setTitle.
     */
    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Path is read at slot 43 and written at slot 44 by setPath.
     */
    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * The fully qualified ApplicationDispatch2 from this same package is the concrete wrapper
     * returned as Application; slot 7 fills it.
     */
    @Override
    public Application getProcInfo() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2 result = new com.evnorex.automation.dispatch2.ApplicationDispatch2();
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * A null caption is sent as PTR_NULL instead of being wrapped, so the native side receives a
     * null pointer. Otherwise Const passes the BStr as input only.
     */
    @Override
    public void setCaption(BStr pbValue) throws ComException {
        this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{pbValue == null ? PTR_NULL : new Const(pbValue)});
    }

    /**
     * Slot 57 fills an AddIns wrapper that is returned as IItemCollection2.
     */
    @Override
    public IItemCollection2 getItems() throws ComException {
        AddIns result = new AddIns();
        this.invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 60 fills a Settings2 wrapper that is returned as ShapeDispatch3.
     */
    @Override
    public ShapeDispatch3 getShape() throws ComException {
        Settings2 result = new Settings2();
        this.invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Passes the VariantBool by value to slot 46; the matching read, isEnabled, uses slot 64.
     */
    @Override
    public void setEnabled(VariantBool proxy) throws ComException {
        this.invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{proxy});
    }

    /**
     * Sends two inputs to slot 55: the BStr, null-checked and wrapped in Const, and the Variant as
     * it is. A null Variant is not replaced by PTR_NULL.
     */
    @Override
    public void setProperty(BStr transferSyntax, Variant browser) throws ComException {
        this.invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{transferSyntax == null ? PTR_NULL : new Const(transferSyntax), browser});
    }

    /**
     * Comment is read at slot 33; setComment writes it at slot 34 with the same null handling as
     * the other BStr setters.
     */
    @Override
    public BStr getComment() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setComment(BStr pbValue) throws ComException {
        this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{pbValue == null ? PTR_NULL : new Const(pbValue)});
    }

    /**
     * Slot 47 fills a FolderImpl from this package, returned as Folder.
     */
    @Override
    public Folder getPropertyList() throws ComException {
        com.evnorex.automation.dispatch2.FolderImpl result = new com.evnorex.automation.dispatch2.FolderImpl();
        this.invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * getApplication and getParent, at slots 49 and 10, both return a bare IDispatchImpl, so only
     * generic dispatch calls are available on the object returned.
     */
    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Calls slot 53 with no arguments; refresh and activate follow the same no-argument form at
     * slots 50 and 54.
     */
    @Override
    public void update() throws ComException {
        this.invokeStandardVirtualMethod(53, (byte)2, new Parameter[0]);
    }

    /**
     * Slot 8 writes into a new OfficeConstants value.
     */
    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants result = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Text is written at slot 18 and read back by getText at slot 17.
     */
    @Override
    public void setText(BStr eventIID) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{eventIID == null ? PTR_NULL : new Const(eventIID)});
    }

    /**
     * Passes the Variant to slot 51 without wrapping it.
     */
    @Override
    public void setValue(Variant vParamVal) throws ComException {
        this.invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{vParamVal});
    }

    /**
     * Reads slot 27 into a ViewKind; setViewKind writes the same type at slot 28.
     */
    @Override
    public ViewKind getViewKind() throws ComException {
        ViewKind result = new ViewKind();
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Reads slot 40 into an ItemKind; setItemKind writes the same type at slot 41.
     */
    @Override
    public ItemKind getItemKind() throws ComException {
        ItemKind result = new ItemKind();
        this.invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Returns a new AutomationDispatch3 built from this one through the protected wrapper
     * constructor.
     */
    @Override
    public Object clone() {
        return new AutomationDispatch3(this);
    }

    /**
     * Creates a new COM object for the class identifier in the given context and binds this
     * wrapper to it.
     */
    public AutomationDispatch3(CLSID pClientCLSID, ClsCtx pClsCtx) throws ComException {
        super(pClientCLSID, pClsCtx);
    }

    @Override
    public void setDescription(BStr eventIID) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{eventIID == null ? PTR_NULL : new Const(eventIID)});
    }

    /**
     * Passes the AlignmentKind value to slot 48 unchanged.
     */
    @Override
    public void setCommandRequest(AlignmentKind flag) throws ComException {
        this.invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{flag});
    }

    /**
     * Author is read from slot 38 into a new BStr.
     */
    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 58 fills a RangeObject that is returned as it is.
     */
    @Override
    public RangeObject getListResult() throws ComException {
        RangeObject result = new RangeObject();
        this.invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr pbstrTitle) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{pbstrTitle == null ? PTR_NULL : new Const(pbstrTitle)});
    }

    /**
     * isModified, isReadOnly, isVisible and isSelected each read a VariantBool out-parameter, from
     * slots 45, 39, 35 and 63.
     */
    @Override
    public VariantBool isModified() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 12 fills an AppointmentImpl that is returned as PropertyBag.
     */
    @Override
    public PropertyBag getKeyBinding() throws ComException {
        AppointmentImpl result = new AppointmentImpl();
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Visibility is written at slot 36 and read by isVisible at slot 35.
     */
    @Override
    public void setVisible(VariantBool proxy) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{proxy});
    }

    /**
     * Slot 66, the highest slot index this class uses, fills a Session returned as RangeDispatch5.
     */
    @Override
    public RangeDispatch5 getRange() throws ComException {
        Session result = new Session();
        this.invokeStandardVirtualMethod(66, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr summary) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{summary == null ? PTR_NULL : new Const(summary)});
    }

    /**
     * Shares slot 52 with resolve. Here the whole array is cast to Parameter[], wrapped in a
     * ComplexArray and passed as Const input, followed by the out-pointer for the IDispatchImpl
     * result.
     */
    @Override
    public IDispatch resolveAll(RangeDispatch3[] parameters) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        ComplexArray s = new ComplexArray((Parameter[])parameters);
        this.invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{s == null ? PTR_NULL : new Const(s), result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setViewKind(ViewKind argumentList) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{argumentList});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        this.invokeStandardVirtualMethod(50, (byte)2, new Parameter[0]);
    }

    @Override
    public void setItemKind(ItemKind itemKind) throws ComException {
        this.invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{itemKind});
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 42 fills an Int32 out-parameter; the caller reads the number from the returned Int32.
     * getIndex uses slot 37 with the same type.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        this.invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 9 fills a ComDispatchObject returned as Document5.
     */
    @Override
    public Document5 getDocument() throws ComException {
        ComDispatchObject result = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Single-argument form of slot 52. The context is cast to Parameter and wrapped in Const, or
     * sent as PTR_NULL when null, then the out-pointer follows.
     */
    @Override
    public IDispatch resolve(RangeDispatch3 context) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{context == null ? PTR_NULL : new Const((Parameter)context), result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Creates the COM object as part of an aggregate, with controllingUnknown as the outer object
     * whose IUnknown the inner object delegates to.
     */
    public AutomationDispatch3(CLSID pClientCLSID, IUnknownImpl controllingUnknown, ClsCtx pClsCtx) throws ComException {
        super(pClientCLSID, controllingUnknown, pClsCtx);
    }

    /**
     * Slot 11 fills an ExplorerDispatchImpl returned as Chart.
     */
    @Override
    public Chart getChart() throws ComException {
        ExplorerDispatchImpl result = new ExplorerDispatchImpl();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr eventIID) throws ComException {
        this.invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{eventIID == null ? PTR_NULL : new Const(eventIID)});
    }

    @Override
    public void activate() throws ComException {
        this.invokeStandardVirtualMethod(54, (byte)2, new Parameter[0]);
    }

    /**
     * Leaves the wrapper unbound, the same kind of empty wrapper the getters here create before an
     * out-parameter fills it.
     */
    public AutomationDispatch3() {
    }
}
