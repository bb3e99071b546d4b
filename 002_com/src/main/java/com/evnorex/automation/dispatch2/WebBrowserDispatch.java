/*
 * Presents a COM window-style dispatch interface as WindowDispatch5 by mapping 36 Java methods
 * one-to-one onto virtual-method slots 7 through 42. Each method is invoked through
 * invokeStandardVirtualMethod. Setters pass their single value by value, except that BStr inputs
 * are wrapped in Const and a null string is sent as a null pointer. Getters build an empty result
 * object and pass a Pointer to it as the last argument so the native method fills it. Action
 * methods such as closeWindow pass an empty array. As in the other classes here, slots 7 to 10
 * fill a ContainerDispatchImpl, an OfficeConstants, an ItemList and an IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.DocumentDispatch9;
import com.evnorex.ole.automation2.FolderDispatch2;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.WorkbookDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.ScriptDispatch;
import com.evnorex.ole.automation2.WindowDispatch5;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecryptor;

/**
 * A proxy class for an IDispatch implementation. It can be used together with the
 * com.evnorex.integration.win32.ole.automation.* wrappers to provide an input parameter,
 * as well as a return type to methods of regular COM objects.
 */
public final class WebBrowserDispatch extends IDispatchImpl implements WindowDispatch5
{
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Built once at class initialisation and returned by getIID for every instance; if IID.create
     * throws, the class cannot be loaded.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public IID getIID()
    {
        return iid;
    }

    public WebBrowserDispatch()
    {
    }

    protected WebBrowserDispatch(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public WebBrowserDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx) throws ComException
    {
        super(clsid, impl, clsctx);
    }

    public WebBrowserDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public WebBrowserDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates a new instance of this class, sharing the native peer with this object.
     *
     * @return a new instance of this class
     */
    @Override
    public Object clone()
    {
        // `this` is both an IUnknownImpl and an IUnknown, and Java picks the protected
        // IUnknownImpl constructor as the more specific overload.
        return new WebBrowserDispatch(this);
    }

    @Override
    public Int32 getWindowTop() throws ComException {
        Int32 result = new Int32();
        // Slot 35 fills an Int32 through the pointer. No setter for this value exists in the
        // class, unlike the index, which has setWindowIndex at 36 and getWindowIndex at 37.
        invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public VariantBool isWindowMaximized() throws ComException {
        VariantBool result = new VariantBool();
        // Slot 31 writes a VariantBool into the fresh result; if the call throws ComException, no
        // result is returned.
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BStr getWindowTitle() throws ComException {
        BStr result = new BStr();
        // getWindowTitle at slot 28 and setWindowTitle at slot 29 form a get and put pair on the
        // same native member.
        invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setWindowBordered(VariantBool windowBordered) throws ComException {
        // The VariantBool is passed by value; slot 19 has no matching getter in this class.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{ windowBordered }
        );
    }

    @Override
    public void setWindowCaptionText(BStr windowCaptionText) throws ComException {
        // setWindowCaptionText at slot 26 and setWindowCaption at slot 17 target different slots,
        // so they change different native members even though both take a BStr.
        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[]{ (windowCaptionText == null) ? PTR_NULL : new Const(windowCaptionText) }
        );
    }

    @Override
    public void setWindowTitle(BStr windowTitle) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[]{ (windowTitle == null) ? PTR_NULL : new Const(windowTitle) }
        );
    }

    @Override
    public BStr getWindowCaption() throws ComException {
        BStr result = new BStr();
        // Slot 16 is the get partner of setWindowCaption at slot 17.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BorderStyle getWindowPanesCount() throws ComException {
        BorderStyle result = new BorderStyle();
        // The result comes back as a BorderStyle filled through the pointer, not as an Int32, so
        // callers receive that type.
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorkbookDispatch2 getWindowFrame() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public FolderDispatch2 getWindowSelection() throws ComException {
        CommandDispatch result = new CommandDispatch();
        // A CommandDispatch is filled by slot 39 and handed back typed as FolderDispatch2.
        invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BStr getWindowStatus() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setWindowIndex(Int32 windowIndex) throws ComException {
        // The Int32 goes in by value at slot 36; reading it back uses the neighbouring slot 37 in
        // getWindowIndex.
        invokeStandardVirtualMethod(36, (byte) 2,
                new Parameter[]{ windowIndex }
        );
    }

    @Override
    public void setWindowScrollable(VariantBool windowScrollable) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2,
                new Parameter[]{ windowScrollable }
        );
    }

    @Override
    public VariantBool isWindowFullScreen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorksheetDispatch getWindowPanes() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        // getWindowPanes at slot 40 and getWindowZoom at slot 41 both fill a new ValueDispatchImpl
        // returned as WorksheetDispatch; each call allocates its own object, so the two results
        // never share a Java wrapper.
        invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void activateWindow() throws ComException {
        // The empty array means the call has no inputs and no out-value; slots 11, 14 and 15 use
        // the same form.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{}
        );
    }

    @Override
    public ItemList getWindowParent() throws ComException {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setWindowCategory(BStr windowCategory) throws ComException {
        // As with the other BStr setters, a null category is sent as a null pointer instead of a
        // Const wrapper.
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{ (windowCategory == null) ? PTR_NULL : new Const(windowCategory) }
        );
    }

    @Override
    public void closeWindow() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{}
        );
    }

    @Override
    public void setWindowDate(Date windowDate) throws ComException {
        // The Date is passed by value like the other non-string inputs; only BStr arguments are
        // wrapped in Const.
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[]{ windowDate }
        );
    }

    @Override
    public Int32 getWindowIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public IDispatch getWindowApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public DocumentDispatch9 findWindowByName(BStr windowName, OrientKind index) throws ComException {
        ComElement result = new ComElement();
        // Inputs come first and the out-pointer last. The name goes in Const, with null becoming a
        // null pointer, and the OrientKind goes by value. They are followed by a Pointer to the
        // ComElement that is returned as DocumentDispatch9.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{ (windowName == null) ? PTR_NULL : new Const(windowName), index, (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorkbookDispatch getWindowState() throws ComException {
        MailItemImpl result = new MailItemImpl();
        // A MailItemImpl is filled and returned as WorkbookDispatch; slot 42 is the highest slot
        // this class uses.
        invokeStandardVirtualMethod(42, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void arrangeWindows() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{}
        );
    }

    @Override
    public void maximizeWindow() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{}
        );
    }

    @Override
    public ScriptDispatch getWindowHeight() throws ComException {
        ComDispatchSession2 result = new ComDispatchSession2();
        // A ComDispatchSession2 is filled by slot 30 and returned typed as ScriptDispatch.
        invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public OfficeConstants getWindowDocument() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorksheetDispatch getWindowZoom() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BStr getWindowName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setWindowLeft(Int32 windowLeft) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[]{ windowLeft }
        );
    }

    @Override
    public void setWindowActive(VariantBool windowActive) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2,
                new Parameter[]{ windowActive }
        );
    }

    @Override
    public OrientKind getWindowView() throws ComException {
        OrientKind result = new OrientKind();
        // OrientKind is both the declared and the filled type here, while findWindowByName uses
        // the same type as an input.
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public VariantBool isWindowSplit() throws ComException {
        VariantBool result = new VariantBool();
        // Slots 33 and 18 each fill their own fresh VariantBool, so results from separate calls
        // are independent objects.
        invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public VariantBool isWindowVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setWindowCaption(BStr windowCaption) throws ComException {
        // A null caption is sent as a null pointer; otherwise the BStr is passed as a Const input
        // to slot 17.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{ (windowCaption == null) ? PTR_NULL : new Const(windowCaption) }
        );
    }
}
