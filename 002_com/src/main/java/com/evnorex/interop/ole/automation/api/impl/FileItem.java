/*
 * Wraps a COM interface pointer so Java callers can read and change properties of a document-like
 * object and run actions such as save, close, activate and refresh, each through a fixed
 * virtual-table slot. Every property read follows one pattern: a fresh, empty Java wrapper or
 * value holder is allocated, a Pointer to it is passed as the out argument, the native method
 * fills it, and that same object is returned. Writes pass the value itself, with BStr strings
 * wrapped in Const and a null string sent as a null pointer. An instance has to be bound to a live
 * COM object, through a non-default constructor or by being filled as an out argument, before its
 * COM calls are used. Failures surface as ComException.
 */
package com.evnorex.interop.ole.automation.api.impl;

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
import com.evnorex.ole.automation2.ModeEnum;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.automation2.Shape2;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.DocumentObjectWrapper;
import com.evnorex.automation.dispatch2.ComDispatchSession2;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;

/**
 * COM dispatch wrapper; each method calls a slot of the interface's virtual table by index.
 */
public final class FileItem extends IDispatchImpl implements Shape2 {

    /**
     * Public COM program identifier, produced by StringDecryptor.decrypt when the class loads;
     * nothing in this class reads it.
     */
    public static final String programId = StringDecryptor.decrypt("");
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    /**
     * Leaves the wrapper unattached, so it can serve as an out-argument target that a native call
     * fills in, the same way the getters below use their empty result objects.
     */
    public FileItem() {
    }

    /**
     * Wraps an existing implementation object; clone relies on this overload because FileItem is
     * itself an IUnknownImpl, which makes this the most specific match for new FileItem(this).
     */
    protected FileItem(IUnknownImpl iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
     * Wraps any IUnknown reference, for example one returned by another COM call, as this
     * interface.
     */
    public FileItem(IUnknown iUnk) throws ComException {
        super(iUnk);
    }

    /**
     * Creates a new COM object of the given class in the given execution context, such as
     * in-process or local server.
     */
    public FileItem(CLSID clsid, ClsCtx dwCtx) throws ComException {
        super(clsid, dwCtx);
    }

    /**
     * Same as the two-argument creator, but passes unkOuter as the controlling unknown for COM
     * aggregation.
     */
    public FileItem(CLSID clsid, IUnknownImpl unkOuter, ClsCtx dwCtx) throws ComException {
        super(clsid, unkOuter, dwCtx);
    }

    @Override
    public Object clone() {
        // Builds the copy through the protected constructor from this object rather than from a
        // class identifier, so no new COM object is created.
        return new FileItem(this);
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException {
        // Slot 7 is the first one after the seven methods that IUnknown and IDispatch occupy in
        // slots 0 to 6, so it is this interface's first own method.
        ContainerDispatchImpl pvarResult = new ContainerDispatchImpl();
        /* index */
        invokeStandardVirtualMethod(7, (byte) (2), new Parameter[]{pvarResult == null ? PTR_NULL : new Pointer(pvarResult)});
        return pvarResult;
    }

    @Override
    public Int32 getCount() throws ComException {
        // Reads slot 39 into a new Int32 that is returned to the caller; slot 40 is the matching
        // setter.
        Int32 bstrResult = new Int32();
        /* index */
        invokeStandardVirtualMethod(39, (byte) (2), new Parameter[]{bstrResult == null ? PTR_NULL : new Pointer(bstrResult)});
        return bstrResult;
    }

    /**
     * Passes the Int32 itself rather than a Pointer, so the value goes in by value, unlike the
     * getter, which hands over the address of its holder.
     */
    @Override
    public void setCount(Int32 count) throws ComException {
        /* index */
        invokeStandardVirtualMethod(40, (byte) (2), new Parameter[]{count});
    }

    @Override
    public com.evnorex.ole.automation2.IPresentation getColumns() throws ComException {
        // Columns, rows and sections all return an IPresentation through DocumentObjectWrapper but
        // from slots 45, 43 and 44; slot order does not follow method order in this class, so each
        // index must stay with its own method when editing.
        DocumentObjectWrapper ppResult = new DocumentObjectWrapper();
        /* index */
        invokeStandardVirtualMethod(45, (byte) (2), new Parameter[]{ppResult == null ? PTR_NULL : new Pointer(ppResult)});
        return ppResult;
    }

    @Override
    public com.evnorex.ole.automation2.IPresentation getRows() throws ComException {
        DocumentObjectWrapper ppResult1 = new DocumentObjectWrapper();
        /* index */
        invokeStandardVirtualMethod(43, (byte) (2), new Parameter[]{ppResult1 == null ? PTR_NULL : new Pointer(ppResult1)});
        return ppResult1;
    }

    @Override
    public com.evnorex.ole.automation2.IPresentation getSections() throws ComException {
        DocumentObjectWrapper ppResult2 = new DocumentObjectWrapper();
        /* index */
        invokeStandardVirtualMethod(44, (byte) (2), new Parameter[]{ppResult2 == null ? PTR_NULL : new Pointer(ppResult2)});
        return ppResult2;
    }

    @Override
    public com.evnorex.ole.automation2.ScriptDispatch getTables() throws ComException {
        // Fills a ComDispatchSession2, which the interface exposes as ScriptDispatch, from slot
        // 34.
        ComDispatchSession2 ppResult3 = new ComDispatchSession2();
        /* index */
        invokeStandardVirtualMethod(34, (byte) (2), new Parameter[]{ppResult3 == null ? PTR_NULL : new Pointer(ppResult3)});
        return ppResult3;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getStyles() throws ComException {
        // The slot 9 result arrives in a ComDispatchObject and is returned as Document5.
        ComDispatchObject ppResult4 = new ComDispatchObject();
        /* index */
        invokeStandardVirtualMethod(9, (byte) (2), new Parameter[]{ppResult4 == null ? PTR_NULL : new Pointer(ppResult4)});
        return ppResult4;
    }

    @Override
    public BStr getTitle() throws ComException {
        // The title is read from slot 30 but written through slot 17, so getter and setter are not
        // neighbouring slots.
        BStr pvarResult5 = new BStr();
        /* index */
        invokeStandardVirtualMethod(30, (byte) (2), new Parameter[]{pvarResult5 == null ? PTR_NULL : new Pointer(pvarResult5)});
        return pvarResult5;
    }

    /**
     * Const marks the string as an input the native method only reads; a null title is sent as a
     * null pointer.
     */
    @Override
    public void setTitle(BStr title) throws ComException {
        /* index */
        invokeStandardVirtualMethod(17, (byte) (2), new Parameter[]{title == null ? PTR_NULL : new Const(title)});
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        // Returns a plain IDispatchImpl filled from slot 10, for late-bound IDispatch calls on the
        // returned object.
        IDispatchImpl ppDispatch = new IDispatchImpl();
        /* index */
        invokeStandardVirtualMethod(10, (byte) (2), new Parameter[]{ppDispatch == null ? PTR_NULL : new Pointer(ppDispatch)});
        return ppDispatch;
    }

    @Override
    public BStr getFullName() throws ComException {
        // Reads slot 28 into a new BStr.
        BStr pUrl = new BStr();
        /* index */
        invokeStandardVirtualMethod(28, (byte) (2), new Parameter[]{pUrl == null ? PTR_NULL : new Pointer(pUrl)});
        return pUrl;
    }

    /**
     * Returns the identifier created once in the static initializer, so every instance reports the
     * same IID.
     */
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public BStr getNote() throws ComException {
        // Reads slot 16; the matching setNote writes through slot 31.
        BStr ppbStr = new BStr();
        /* index */
        invokeStandardVirtualMethod(16, (byte) (2), new Parameter[]{ppbStr == null ? PTR_NULL : new Pointer(ppbStr)});
        return ppbStr;
    }

    @Override
    public void setNote(BStr ppbStr) throws ComException {
        /* index */
        invokeStandardVirtualMethod(31, (byte) (2), new Parameter[]{ppbStr == null ? PTR_NULL : new Const(ppbStr)});
    }

    /**
     * Reads slot 32; setDescription writes through slot 29.
     */
    @Override
    public BStr getDescription() throws ComException {
        BStr pbDescription = new BStr();
        /* index */
        invokeStandardVirtualMethod(32, (byte) (2), new Parameter[]{pbDescription == null ? PTR_NULL : new Pointer(pbDescription)});
        return pbDescription;
    }

    @Override
    public void setDescription(BStr bDescription) throws ComException {
        /* index */
        invokeStandardVirtualMethod(29, (byte) (2), new Parameter[]{bDescription == null ? PTR_NULL : new Const(bDescription)});
    }

    /**
     * Actions with no arguments pass an empty parameter array; activate, refresh, save and close
     * use slots 15, 14, 11 and 13.
     */
    @Override
    public void activate() throws ComException {
        /* index */
        invokeStandardVirtualMethod(15, (byte) (2), new Parameter[0]);
    }

    @Override
    public void refresh() throws ComException {
        /* index */
        invokeStandardVirtualMethod(14, (byte) (2), new Parameter[0]);
    }

    @Override
    public void save() throws ComException {
        /* index */
        invokeStandardVirtualMethod(11, (byte) (2), new Parameter[0]);
    }

    @Override
    public void close() throws ComException {
        /* index */
        invokeStandardVirtualMethod(13, (byte) (2), new Parameter[0]);
    }

    /**
     * Reads slot 25; setPath writes the same property through slot 21.
     */
    @Override
    public BStr getPath() throws ComException {
        BStr pbLastName = new BStr();
        /* index */
        invokeStandardVirtualMethod(25, (byte) (2), new Parameter[]{pbLastName == null ? PTR_NULL : new Pointer(pbLastName)});
        return pbLastName;
    }

    @Override
    public void setPath(BStr pbLastName) throws ComException {
        /* index */
        invokeStandardVirtualMethod(21, (byte) (2), new Parameter[]{pbLastName == null ? PTR_NULL : new Const(pbLastName)});
    }

    /**
     * Arguments go in the order the native method declares them: the search string as Const, or a
     * null pointer when null, then the OrientKind by value, and last a Pointer to a new ComElement
     * that receives the result and is returned as a DispatchElement.
     */
    @Override
    public com.evnorex.interop.ole.automation.api.DispatchElement findNext(BStr pNextTheme, OrientKind orient) throws ComException {
        ComElement ppResult = new ComElement();
        /* index */
        invokeStandardVirtualMethod(12, (byte) (2), new Parameter[]{pNextTheme == null ? PTR_NULL : new Const(pNextTheme), orient, ppResult == null ? PTR_NULL : new Pointer(ppResult)});
        return ppResult;
    }

    @Override
    public BStr getText() throws ComException {
        // Reads slot 20; setText writes through slot 26.
        BStr pbstrText = new BStr();
        /* index */
        invokeStandardVirtualMethod(20, (byte) (2), new Parameter[]{pbstrText == null ? PTR_NULL : new Pointer(pbstrText)});
        return pbstrText;
    }

    @Override
    public void setText(BStr pbstrText) throws ComException {
        /* index */
        invokeStandardVirtualMethod(26, (byte) (2), new Parameter[]{pbstrText == null ? PTR_NULL : new Const(pbstrText)});
    }

    @Override
    public BorderStyle getDocument() throws ComException {
        // Fills a BorderStyle value holder from slot 24, the type the interface declares for this
        // property.
        BorderStyle ppVarBstr = new BorderStyle();
        /* index */
        invokeStandardVirtualMethod(24, (byte) (2), new Parameter[]{ppVarBstr == null ? PTR_NULL : new Pointer(ppVarBstr)});
        return ppVarBstr;
    }

    @Override
    public SaveFormat getRange() throws ComException {
        // Reads slot 46 into a SaveFormat holder; setRange passes a SaveFormat by value to slot
        // 47.
        SaveFormat ppVarBstr1 = new SaveFormat();
        /* index */
        invokeStandardVirtualMethod(46, (byte) (2), new Parameter[]{ppVarBstr1 == null ? PTR_NULL : new Pointer(ppVarBstr1)});
        return ppVarBstr1;
    }

    @Override
    public void setRange(SaveFormat handle) throws ComException {
        /* index */
        invokeStandardVirtualMethod(47, (byte) (2), new Parameter[]{handle});
    }

    @Override
    public OfficeConstants getWindow() throws ComException {
        // Fills an OfficeConstants holder from slot 8.
        OfficeConstants ppVarBooleanResult = new OfficeConstants();
        /* index */
        invokeStandardVirtualMethod(8, (byte) (2), new Parameter[]{ppVarBooleanResult == null ? PTR_NULL : new Pointer(ppVarBooleanResult)});
        return ppVarBooleanResult;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        // VariantBool follows the COM convention where true is -1 and false is 0; slots 41 and 42
        // read and write it.
        VariantBool bstrResult1 = new VariantBool();
        /* index */
        invokeStandardVirtualMethod(41, (byte) (2), new Parameter[]{bstrResult1 == null ? PTR_NULL : new Pointer(bstrResult1)});
        return bstrResult1;
    }

    @Override
    public void setReadOnly(VariantBool pVarBoolean) throws ComException {
        /* index */
        invokeStandardVirtualMethod(42, (byte) (2), new Parameter[]{pVarBoolean});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        // Reads slot 18; setSaved writes through slot 19.
        VariantBool bstrResult2 = new VariantBool();
        /* index */
        invokeStandardVirtualMethod(18, (byte) (2), new Parameter[]{bstrResult2 == null ? PTR_NULL : new Pointer(bstrResult2)});
        return bstrResult2;
    }

    @Override
    public void setSaved(VariantBool pVarBoolean) throws ComException {
        /* index */
        invokeStandardVirtualMethod(19, (byte) (2), new Parameter[]{pVarBoolean});
    }

    @Override
    public VariantBool isOpen() throws ComException {
        // Only this getter uses slot 23.
        VariantBool bstrResult3 = new VariantBool();
        /* index */
        invokeStandardVirtualMethod(23, (byte) (2), new Parameter[]{bstrResult3 == null ? PTR_NULL : new Pointer(bstrResult3)});
        return bstrResult3;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        // isEnabled reads slot 37 while setVisible writes slot 38; the interface pairs these two
        // names on neighbouring slots.
        VariantBool pVarBstr1 = new VariantBool();
        /* index */
        invokeStandardVirtualMethod(37, (byte) (2), new Parameter[]{pVarBstr1 == null ? PTR_NULL : new Pointer(pVarBstr1)});
        return pVarBstr1;
    }

    @Override
    public void setVisible(VariantBool pVarBstr1) throws ComException {
        /* index */
        invokeStandardVirtualMethod(38, (byte) (2), new Parameter[]{pVarBstr1});
    }

    /**
     * Write-only in this class: slot 33 takes the name as a Const string.
     */
    @Override
    public void setName(BStr pbstrName) throws ComException {
        /* index */
        invokeStandardVirtualMethod(33, (byte) (2), new Parameter[]{pbstrName == null ? PTR_NULL : new Const(pbstrName)});
    }

    @Override
    public ModeEnum getSelection() throws ComException {
        // Reads slot 35 into a ModeEnum holder; setSelection passes a ModeEnum by value to slot
        // 36.
        ModeEnum modeResult = new ModeEnum();
        /* index */
        invokeStandardVirtualMethod(35, (byte) (2), new Parameter[]{modeResult == null ? PTR_NULL : new Pointer(modeResult)});
        return modeResult;
    }

    @Override
    public void setSelection(ModeEnum mode) throws ComException {
        /* index */
        invokeStandardVirtualMethod(36, (byte) (2), new Parameter[]{mode});
    }

    /**
     * Passes the Date value directly to slot 27; no matching getter is defined in this class.
     */
    @Override
    public void setDate(Date bstrDescription) throws ComException {
        /* index */
        invokeStandardVirtualMethod(27, (byte) (2), new Parameter[]{bstrDescription});
    }

    @Override
    public OrientKind getFont() throws ComException {
        // Fills an OrientKind holder from slot 22, the same enum type that findNext takes as its
        // direction argument.
        OrientKind value = new OrientKind();
        /* index */
        invokeStandardVirtualMethod(22, (byte) (2), new Parameter[]{value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

}
