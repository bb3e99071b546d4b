/*
 * Wraps a COM automation object through IDispatchImpl and exposes its custom interface, with each
 * method making one direct call to a vtable slot between 7 and 41 through
 * invokeStandardVirtualMethod. BStr inputs are wrapped as Const input parameters, and a null one
 * is replaced by a null pointer. Variant, enumeration, VariantBool and Int32 inputs are placed in
 * the argument array unchanged. A method with a result creates an empty wrapper of a concrete
 * class, passes a Pointer to it last, and returns it typed as the interface the method declares.
 * Void methods pass inputs only, and refresh passes nothing.
 */
package com.evnorex.automation.dispatch;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComFlagsEnumeration;
import com.evnorex.ole.automation.ComOutlookItem;
import com.evnorex.ole.automation.ComStatusEnumeration;
import com.evnorex.ole.automation.ComWindowOps;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DateDispatch2;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IPageSetup2;
import com.evnorex.ole.automation.IRange;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.IWorkbookDispatch2;
import com.evnorex.ole.automation.TextRange;
import com.evnorex.ole.automation.VbDispatch;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

public final class FolderImpl
extends IDispatchImpl
implements DispatchWorkbookInterface {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once, when the class loads, from the StringDecryptor result; every instance shares it
     * through getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public void addItems(IUnknown[] iUnknowns) throws ComException {
        ComplexArray complexArray;
        // Wraps the whole array in one ComplexArray, marks it as input with Const and sends it to
        // slot 10 as the only argument. The JVM checks the cast to Parameter[] against the array's
        // runtime type and throws ClassCastException if the two do not fit.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(complexArray = new ComplexArray((Parameter[])iUnknowns)) == null ? PTR_NULL : new Const((Parameter)complexArray)});
    }

    @Override
    public IWordDocumentExtDispatch findItem(BStr bStr, Variant variant, Variant variant2) throws ComException {
        WebBrowser webBrowser;
        // Slot 17 takes a name and two Variants, then writes the found object into a fresh
        // WebBrowser. A null name reaches the native side as a null pointer instead of failing in
        // Java. createItem, createFromTemplate, getItemByName and getItemByKey fill the same
        // concrete class and return it as IWordDocumentExtDispatch.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, variant2, (webBrowser = new WebBrowser()) == null ? PTR_NULL : new Pointer(webBrowser)});
        return webBrowser;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool variantBool;
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(variantBool = new VariantBool()) == null ? PTR_NULL : new Pointer(variantBool)});
        return variantBool;
    }

    @Override
    public IWordDocumentExtDispatch createItem(Variant variant, Variant variant2, Variant variant3, Variant variant4, Variant variant5) throws ComException {
        WebBrowser webBrowser;
        // Slot 41 is the highest index used here. Its five Variants are sent in parameter order
        // before the out pointer, so swapping two of them changes which native argument each one
        // becomes.
        this.invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{variant, variant2, variant3, variant4, variant5, (webBrowser = new WebBrowser()) == null ? PTR_NULL : new Pointer(webBrowser)});
        return webBrowser;
    }

    @Override
    public BStr getWindowTitle() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public ComWindowOps getContainer() throws ComException {
        WorkbookDispatch workbookDispatch;
        // The declared type is ComWindowOps, but the object filled and returned is a
        // WorkbookDispatch. A caller that needs the concrete class can cast the result.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{(workbookDispatch = new WorkbookDispatch()) == null ? PTR_NULL : new Pointer(workbookDispatch)});
        return workbookDispatch;
    }

    @Override
    public ComStatusEnumeration getSettings() throws ComException {
        ComStatusEnumeration comStatusEnumeration;
        // Unlike most results here, the wrapper that receives the value is the imported
        // ComStatusEnumeration type itself, created empty and filled through the Pointer.
        this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{(comStatusEnumeration = new ComStatusEnumeration()) == null ? PTR_NULL : new Pointer(comStatusEnumeration)});
        return comStatusEnumeration;
    }

    @Override
    public IPageSetup2 getAuthor() throws ComException {
        VariantDispatch variantDispatch;
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{(variantDispatch = new VariantDispatch()) == null ? PTR_NULL : new Pointer(variantDispatch)});
        return variantDispatch;
    }

    @Override
    public DateDispatch2 getCalc() throws ComException {
        ApplicationImpl applicationImpl;
        // An empty ApplicationImpl is the out target, so the result is a DateDispatch2 backed by
        // that class.
        this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{(applicationImpl = new ApplicationImpl()) == null ? PTR_NULL : new Pointer(applicationImpl)});
        return applicationImpl;
    }

    public FolderImpl() {
    }

    public IID getIID() {
        return iid;
    }

    @Override
    public void setFieldValue(BStr bStr, BStr bStr2) throws ComException {
        // Each string is checked separately. For example, setFieldValue(name, null) still reaches
        // slot 12, with a Const for the first argument and a null pointer for the second.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), bStr2 == null ? PTR_NULL : new Const((Parameter)bStr2)});
    }

    public FolderImpl(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    @Override
    public void deleteByName(BStr bStr) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr)});
    }

    @Override
    public void sendMessage(BStr bStr, BStr bStr2, Variant variant, Variant variant2, Variant variant3, Variant variant4) throws ComException {
        // The two strings come first and may each be null; the four Variants follow in order. Slot
        // 40 returns nothing to Java, so any outcome other than a failure is invisible here.
        this.invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), bStr2 == null ? PTR_NULL : new Const((Parameter)bStr2), variant, variant2, variant3, variant4});
    }

    @Override
    public IWorkbookDispatch2 getView(Variant variant) throws ComException {
        WorkbookDispatch2 workbookDispatch2;
        // Slot 24 selects by a Variant alone. getViewByName, at slot 18, returns the same
        // WorkbookDispatch2 class but takes a name plus a Variant.
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{variant, (workbookDispatch2 = new WorkbookDispatch2()) == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public void apply(Variant variant, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6) throws ComException {
        // All six Variants go to slot 11 untouched and in order. No out pointer is passed, so the
        // method has no result.
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{variant, variant2, variant3, variant4, variant5, variant6});
    }

    @Override
    public TextRange getSheetsCollection() throws ComException {
        StreamDispatch streamDispatch;
        this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{(streamDispatch = new StreamDispatch()) == null ? PTR_NULL : new Pointer(streamDispatch)});
        return streamDispatch;
    }

    @Override
    public IRange lookupByName(BStr bStr, Variant variant) throws ComException {
        DocumentObject documentObject;
        // The name, or a null pointer if the name is null, comes first, then the Variant, then the
        // pointer to a fresh DocumentObject that is returned as IRange.
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, (documentObject = new DocumentObject()) == null ? PTR_NULL : new Pointer(documentObject)});
        return documentObject;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public Window2 getSaved() throws ComException {
        // getSaved, getContainerWindow and getItemsByName all fill a DocumentDispatch2 and return
        // it as Window2, through slots 39, 20 and 19 respectively.
        DocumentDispatch2 documentDispatch2;
        this.invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{(documentDispatch2 = new DocumentDispatch2()) == null ? PTR_NULL : new Pointer(documentDispatch2)});
        return documentDispatch2;
    }

    @Override
    public VariantBool hasValue(BStr bStr, BStr bStr2) throws ComException {
        VariantBool variantBool;
        // The answer comes back in a fresh VariantBool wrapper rather than a Java boolean, so the
        // caller reads the value from the returned object.
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), bStr2 == null ? PTR_NULL : new Const((Parameter)bStr2), (variantBool = new VariantBool()) == null ? PTR_NULL : new Pointer(variantBool)});
        return variantBool;
    }

    @Override
    public VbDispatch getCells() throws ComException {
        DocumentWrapper documentWrapper;
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(documentWrapper = new DocumentWrapper()) == null ? PTR_NULL : new Pointer(documentWrapper)});
        return documentWrapper;
    }

    @Override
    public ComOutlookItem findRecipient(BStr bStr, Variant variant, Variant variant2, Variant variant3, Variant variant4) throws ComException {
        ShellDispatch shellDispatch;
        // A name and four Variants are sent to slot 38, and the result is written into a fresh
        // ShellDispatch that is returned as ComOutlookItem.
        this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, variant2, variant3, variant4, (shellDispatch = new ShellDispatch()) == null ? PTR_NULL : new Pointer(shellDispatch)});
        return shellDispatch;
    }

    @Override
    public IWordDocumentExtDispatch createFromTemplate(Variant variant, ComFlagsEnumeration comFlagsEnumeration) throws ComException {
        WebBrowser webBrowser;
        // The enumeration value is passed as given, with no null substitution, after the Variant.
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{variant, comFlagsEnumeration, (webBrowser = new WebBrowser()) == null ? PTR_NULL : new Pointer(webBrowser)});
        return webBrowser;
    }

    @Override
    public IWordDocumentExtDispatch getItemByName(BStr bStr) throws ComException {
        WebBrowser webBrowser;
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), (webBrowser = new WebBrowser()) == null ? PTR_NULL : new Pointer(webBrowser)});
        return webBrowser;
    }

    public FolderImpl(CLSID classID, ClsCtx inprocServer) throws ComException {
        super(classID, inprocServer);
    }

    @Override
    public IWordDocumentExtDispatch getItemByKey(ComFlagsEnumeration comFlagsEnumeration) throws ComException {
        WebBrowser webBrowser;
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{comFlagsEnumeration, (webBrowser = new WebBrowser()) == null ? PTR_NULL : new Pointer(webBrowser)});
        return webBrowser;
    }

    @Override
    public Document2 getRule(BStr bStr, VariantBool variantBool) throws ComException {
        AutomationObject automationObject;
        // The VariantBool goes in unchanged after the name. getRuleByName at slot 16 and
        // getRuleByCondition at slot 37 also fill an AutomationObject and return it as Document2.
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variantBool, (automationObject = new AutomationObject()) == null ? PTR_NULL : new Pointer(automationObject)});
        return automationObject;
    }

    public FolderImpl(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public IWorkbookDispatch2 getViewByName(BStr bStr, Variant variant) throws ComException {
        WorkbookDispatch2 workbookDispatch2;
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, (workbookDispatch2 = new WorkbookDispatch2()) == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public void addItem(IUnknown iUnknown) throws ComException {
        // Calls slot 10, the same slot addItems uses, but passes one interface pointer, or a null
        // pointer, instead of an array.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{iUnknown == null ? PTR_NULL : new Const((Parameter)iUnknown)});
    }

    @Override
    public BStr getMacros() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public IUnknown getActiveSheet() throws ComException {
        IUnknownImpl iUnknownImpl;
        // The result is a plain IUnknownImpl with no interface-specific wrapper, so only the
        // IUnknown methods are available on it directly.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(iUnknownImpl = new IUnknownImpl()) == null ? PTR_NULL : new Pointer(iUnknownImpl)});
        return iUnknownImpl;
    }

    @Override
    public Document2 getRuleByName(BStr bStr, Variant variant, Variant variant2) throws ComException {
        AutomationObject automationObject;
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, variant2, (automationObject = new AutomationObject()) == null ? PTR_NULL : new Pointer(automationObject)});
        return automationObject;
    }

    @Override
    public Window2 getContainerWindow() throws ComException {
        DocumentDispatch2 documentDispatch2;
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{(documentDispatch2 = new DocumentDispatch2()) == null ? PTR_NULL : new Pointer(documentDispatch2)});
        return documentDispatch2;
    }

    @Override
    public Object clone() {
        return new FolderImpl(this);
    }

    @Override
    public void refresh() throws ComException {
        // The empty array means slot 25 gets no arguments from Java and writes back no result.
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[0]);
    }

    protected FolderImpl(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public void resize(Int32 width, Int32 height) throws ComException {
        // Width is sent first and height second, both as Int32 values with no null check and no
        // out pointer.
        this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{width, height});
    }

    @Override
    public BStr getPathName() throws ComException {
        BStr bstr;
        // Slots 34, 35 and 36 in getMacros, getPathName and getWindowTitle all return a fresh BStr
        // that the native call fills.
        this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public Window2 getItemsByName(BStr bStr, Variant variant) throws ComException {
        DocumentDispatch2 documentDispatch2;
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, (documentDispatch2 = new DocumentDispatch2()) == null ? PTR_NULL : new Pointer(documentDispatch2)});
        return documentDispatch2;
    }

    @Override
    public Document2 getRuleByCondition(BStr bStr, Variant variant, Variant variant2) throws ComException {
        AutomationObject automationObject;
        this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), variant, variant2, (automationObject = new AutomationObject()) == null ? PTR_NULL : new Pointer(automationObject)});
        return automationObject;
    }
}
