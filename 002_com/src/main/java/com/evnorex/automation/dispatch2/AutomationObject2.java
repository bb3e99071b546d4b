/*
 * Wraps a COM collection-style dispatch interface, mapping each Java accessor onto a fixed vtable
 * slot from 7 to 16. Getters allocate an empty wrapper or value holder and let the native call
 * fill it through a pointer, while setters pass their argument directly or wrapped in Const. Slot
 * 13 is reached by both setItem and setItems, and slots 15 and 16 form the visibility read and
 * write pair. Every call runs against the COM object this instance was created with or attached
 * to.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Collection2;
import com.evnorex.ole.automation2.SheetApi;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.Table2;
import com.evnorex.ole.automation2.Document5;
import unnamed.StringDecryptor;

public final class AutomationObject2 extends IDispatchImpl implements Collection2 {
    public static final String progId=StringDecryptor
            .decrypt(
                ""
            );
    /**
     * Interface identifier returned by getIID, created once when the class loads from the string
     * StringDecryptor.decrypt yields.
     */
    private static final IID iid5=IID.create(StringDecryptor
            .decrypt(
                ""
            ));

    // Getters pass a fresh holder by pointer to the given vtable slot; the COM call fills it in.
    @Override
    public com.evnorex.ole.automation2.OfficeConstants getItemList() throws ComException {
        com.evnorex.ole.automation2.OfficeConstants result = new com.evnorex.ole.automation2.OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public SheetApi getElement() throws ComException {
        // SheetApiImpl starts unattached; after slot 12 returns it carries what the COM object
        // wrote through the pointer, and the caller receives it typed as SheetApi.
        SheetApiImpl result = new SheetApiImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public AutomationObject2(final IUnknown lpSrc) throws ComException {
        super(lpSrc);
    }

    public AutomationObject2(final CLSID clsID, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, dwClsCtx);
    }

    protected AutomationObject2(final IUnknownImpl lpSrc) throws ComException {
        super(lpSrc);
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch2 getPane() throws ComException {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException {
        // Slot 10 is surfaced as a plain IDispatchImpl, so callers get only the generic IDispatch
        // view of the returned object.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(final SheetApi sheet) throws ComException {
        // A null sheet is sent as PTR_NULL; otherwise the sheet is wrapped in Const instead of the
        // Pointer the getters use.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{sheet == null ? PTR_NULL : (Parameter) new Const((Parameter) sheet)});
    }

    @Override
    public Table2 getLayout() throws ComException {
        Table2Impl result = new Table2Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getFont() throws ComException {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public IID getIID() {
        return iid5;
    }

    @Override
    public void setVisible(final VariantBool flag) throws ComException {
        // The VariantBool goes in at slot 16, the write half of the visibility pair that isVisible
        // reads at slot 15.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{flag});
    }

    public AutomationObject2() {
        super();
    }

    public AutomationObject2(final CLSID clsID, final IUnknownImpl outerUnknown, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, outerUnknown, dwClsCtx);
    }

    @Override
    public Object clone() {
        // Passes this wrapper to the protected IUnknownImpl constructor instead of creating a new
        // COM instance from a CLSID.
        return new AutomationObject2(this);
    }

    @Override
    public void setItems(final SheetApi[] sheets) throws ComException {
        // Packing the sheets into one ComplexArray lets the whole array travel as a single Const
        // argument to slot 13, the slot setItem uses for one sheet.
        ComplexArray array = new ComplexArray((Parameter[]) sheets);
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{array == null ? PTR_NULL : (Parameter) new Const(array)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        // The BStr holder receives the name from slot 14 and is returned as the native string
        // wrapper, with no conversion to java.lang.String here.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
