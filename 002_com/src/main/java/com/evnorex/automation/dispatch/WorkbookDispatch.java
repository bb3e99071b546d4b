/*
 * Wraps a COM window and worksheet collection interface on top of DispatchCollection, calling
 * members at vtable slots 16 to 26. Each lookup returns a holder type chosen per member:
 * DocumentObject for IRange results, DocumentDispatch2 for Window2, VariantDispatch2 for the
 * selection, ComCollectionDispatch for indexed access and ObjectDispatch for the opened worksheet.
 * Each call builds its empty holder, appends a Pointer to it as the last parameter, and returns
 * the holder once the native side has filled it. BStr inputs are wrapped in Const, or sent as a
 * null pointer when they are null, while Variant and VariantBool inputs go by value.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComWindowOps;
import com.evnorex.ole.automation.ComWorksheet;
import com.evnorex.ole.automation.DispatchCellInterface;
import com.evnorex.ole.automation.IRange;
import com.evnorex.ole.automation.IWorksheet;
import com.evnorex.ole.automation.Window2;

/**
 * COM wrapper; the array overload of setItem uses the same vtable slot.
 */
public final class WorkbookDispatch
    extends DispatchCollection
    implements ComWindowOps
{

    public static final String PROGID = unnamed.StringDecryptor.decrypt("");
    /**
     * Built once at class load; getIID returns it for every instance.
     */
    private final static IID INTERFACE_ID21 = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));

    public WorkbookDispatch() {
    }

    public WorkbookDispatch(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    protected WorkbookDispatch(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public WorkbookDispatch(CLSID clsidForCoCreateInstance, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, clsContext);
    }

    public WorkbookDispatch(CLSID clsidForCoCreateInstance, IUnknownImpl pUnkOuter, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, pUnkOuter, clsContext);
    }

    @Override
    public IWorksheet openWindow(Variant undefined, Variant objectOrArray, Variant objectOrArray0, Variant objectOrArray1, Variant undefined0, Variant undefined1, Variant number, Variant undefined2, Variant variant)
        throws ComException
    {
        // The nine Variant inputs are passed in declaration order, so the Java parameter order
        // must match the member's own. With the out-pointer added, slot 24 receives ten
        // parameters.
        ObjectDispatch worksheet = new ObjectDispatch();
        invokeStandardVirtualMethod(24, (byte) 0x2, new Parameter[]{ undefined, objectOrArray, objectOrArray0, objectOrArray1, undefined0, undefined1, number, undefined2, variant, ((worksheet == null) ? (PTR_NULL) : (new Pointer(worksheet))) });
        return worksheet;
    }

    @Override
    public IRange getFirst()
        throws ComException
    {
        DocumentObject iDocument = new DocumentObject();
        // getFirst, getLast and getActive use the same DocumentObject holder type and differ only
        // in slot: 21, 18 and 20.
        invokeStandardVirtualMethod(21, (byte) 0x2, new Parameter[]{ ((iDocument == null) ? (PTR_NULL) : (new Pointer(iDocument))) });
        return iDocument;
    }

    @Override
    public IRange getLast()
        throws ComException
    {
        DocumentObject iDocument = new DocumentObject();
        invokeStandardVirtualMethod(18, (byte) 0x2, new Parameter[]{ ((iDocument == null) ? (PTR_NULL) : (new Pointer(iDocument))) });
        return iDocument;
    }

    @Override
    public IRange getActive()
        throws ComException
    {
        DocumentObject iDocument = new DocumentObject();
        invokeStandardVirtualMethod(20, (byte) 0x2, new Parameter[]{ ((iDocument == null) ? (PTR_NULL) : (new Pointer(iDocument))) });
        return iDocument;
    }

    @Override
    public DispatchCellInterface getSelection()
        throws ComException
    {
        VariantDispatch2 assocEntry = new VariantDispatch2();
        // Slot 16 is the lowest index this class uses; the selection comes back in a
        // VariantDispatch2 typed as DispatchCellInterface.
        invokeStandardVirtualMethod(16, (byte) 0x2, new Parameter[]{ ((assocEntry == null) ? (PTR_NULL) : (new Pointer(assocEntry))) });
        return assocEntry;
    }

    @Override
    public IRange getByKey(BStr key)
        throws ComException
    {
        DocumentObject iDocument = new DocumentObject();
        // A null key is sent as PTR_NULL; otherwise the BStr is wrapped in Const and placed before
        // the out-pointer, at slot 22.
        invokeStandardVirtualMethod(22, (byte) 0x2, new Parameter[]{ ((key) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (key)))), ((iDocument == null) ? (PTR_NULL) : (new Pointer(iDocument))) });
        return iDocument;
    }

    @Override
    public Window2 getByName(BStr key)
        throws ComException
    {
        DocumentDispatch2 docDispatch1 = new DocumentDispatch2();
        // Key handling matches getByKey but uses slot 23, and a DocumentDispatch2 holder is
        // returned as Window2.
        invokeStandardVirtualMethod(23, (byte) 0x2, new Parameter[]{ ((key) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (key)))), ((docDispatch1 == null) ? (PTR_NULL) : (new Pointer(docDispatch1))) });
        return docDispatch1;
    }

    @Override
    public Window2 openByName(BStr string, Variant undefined, Variant undefined0)
        throws ComException
    {
        DocumentDispatch2 docDispatch1 = new DocumentDispatch2();
        // Slot 25 takes the name, two Variants and the out-pointer, four parameters in all.
        invokeStandardVirtualMethod(25, (byte) 0x2, new Parameter[]{ ((string) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (string)))), undefined, undefined0, ((docDispatch1 == null) ? (PTR_NULL) : (new Pointer(docDispatch1))) });
        return docDispatch1;
    }

    @Override
    public BStr openFile(BStr string, BStr string0, BStr string1, VariantBool vb, VariantBool flag)
        throws ComException
    {
        BStr b = new BStr();
        // The three strings each get the Const-or-PTR_NULL treatment on their own, so any one of
        // them can be null. For example, with string0 null the second parameter is PTR_NULL while
        // the first and third are Const wrappers. The two flags follow by value, and the resulting
        // string is written into b.
        invokeStandardVirtualMethod(26, (byte) 0x2, new Parameter[]{ ((string) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (string)))), ((string0) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (string0)))), ((string1) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (string1)))), vb, flag, ((b == null) ? (PTR_NULL) : (new Pointer(b))) });
        return b;
    }

    @Override
    public ComWorksheet getWindowAt(Variant undefined)
        throws ComException
    {
        ComCollectionDispatch vWorksheet = new ComCollectionDispatch();
        // The Variant index or key goes by value before the out-pointer at slot 17.
        invokeStandardVirtualMethod(17, (byte) 0x2, new Parameter[]{ undefined, ((vWorksheet == null) ? (PTR_NULL) : (new Pointer(vWorksheet))) });
        return vWorksheet;
    }

    @Override
    public void setItem(IRange undefined)
        throws ComException
    {
        // Slot 19 receives one range, wrapped in Const, or PTR_NULL when the range is null.
        invokeStandardVirtualMethod(19, (byte) 0x2, new Parameter[]{ ((undefined) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (undefined)))) });
    }

    @Override
    public void setItems(IRange a[])
        throws ComException
    {
        // The array is packed into one ComplexArray; because ia is freshly built it is never null,
        // so the Const branch is always taken.
        ComplexArray ia = new ComplexArray((Parameter[]) a);
        invokeStandardVirtualMethod(19, (byte) 0x2, new Parameter[]{ ((ia) == null ? PTR_NULL : ((Parameter) new Const(ia))) });
    }

    @Override
    public IID getIID() {
        return INTERFACE_ID21;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new WorkbookDispatch(this);
    }

}
