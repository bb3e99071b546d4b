/*
 * Wraps the Window4 automation interface the same way: each interface method makes one call to a
 * fixed vtable slot, 7 through 19 in order, via invokeStandardVirtualMethod. Getters give the
 * native side a Pointer to a newly built result object to fill, then return it. Setters pass their
 * VariantBool or Int32 argument directly, with no wrapping or null mapping. Besides its static
 * name and interface identifier, the class keeps no state.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.Window4;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ComDispatchAux extends IDispatchImpl implements Window4 {
    /**
     * Public name constant, computed once at class load. No code in this class reads it.
     */
    public static final String LIBRARY_NAME = unnamed.StringDecryptor.decrypt("");
    /**
     * Identifier returned by getIID, built once at class load and shared by every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * clone uses this constructor to build a copy from this wrapper.
     */
    protected ComDispatchAux(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Creates a new COM object of the given class, aggregated under the outer unknown.
     */
    public ComDispatchAux(CLSID objCLSID, IUnknownImpl pOuterUnknown, ClsCtx clsCtx) throws ComException {
        super(objCLSID, pOuterUnknown, clsCtx);
    }

    public ComDispatchAux(IUnknown pUnknown) throws ComException {
        super(pUnknown);
    }

    public ComDispatchAux(CLSID objCLSID, ClsCtx clsCtx) throws ComException {
        super(objCLSID, clsCtx);
    }

    /**
     * Unbound wrapper, the same form the getters use for the objects that native calls fill.
     */
    public ComDispatchAux() {
        super();
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException {
        // Slot 7, the first slot after the IUnknown and IDispatch entries, fills a
        // ContainerDispatchImpl, the same result type that ComDispatch.getCollection uses.
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getCollection() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getItemList() throws ComException {
        // Slot 9 fills a ComDispatchObject, which is returned as Document5.
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        // Slot 10 returns an untyped IDispatchImpl.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 getItem() throws ComException {
        // Slot 11 fills an AutomationDocumentImpl, which is returned as RangeDispatch3.
        AutomationDocumentImpl result = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSplit() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Slot 13. The flag is passed as the parameter itself.
     */
    @Override
    public void setVisible(VariantBool pb) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                pb});
    }

    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setScrollBars(VariantBool collapsed) throws ComException {
        // Slot 15 takes its VariantBool as is, whatever the parameter is called.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                collapsed});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(com.jniwrapper.Int32 level) throws ComException {
        // Slot 17 passes the Int32 directly, and getCount reads through slot 16.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                level});
    }

    @Override
    public VariantBool isDisplayed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // As in ComDispatch, ComException is unchecked here, so it can escape even though clone
        // declares no exception.
        return new ComDispatchAux(this);
    }

    /**
     * Returns the static identifier, which is the same for every instance.
     */
    public IID getIID() {
        return INTERFACE_ID;
    }
}
