/*
 * Wraps a COM interface that implements Selection, mapping each Java method onto one virtual-table
 * slot from 7 to 15, after the seven slots taken by IUnknown and IDispatch. Getters allocate an
 * empty wrapper or value and pass it through a Pointer for native code to fill, then return it.
 * setText and collapse only send input and return nothing. getRange and getItem both yield a
 * ViewDispatch, one taking a Variant at slot 12, the other a BStr at slot 13.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComFilter;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Selection;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper; each method calls the interface's virtual table entry with the given slot number.
 */
public final class ElementDispatch2 extends IDispatchImpl implements Selection {
    /**
     * ProgID exposed to callers, produced by StringDecryptor at class load.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId;

    /**
     * Passes an empty argument array, so the native method at slot 15 gets only the interface
     * pointer.
     */
    @Override
    public void collapse() throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
    }

    @Override
    public OfficeConstants getItemList() throws ComException {
        OfficeConstants officeConstants = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{officeConstants == null ? PTR_NULL : new Pointer((Parameter)officeConstants)});
        return officeConstants;
    }

    /**
     * Returns the ContainerDispatchImpl that native code filled, typed as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPane() throws ComException {
        ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{containerDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl)});
        return containerDispatchImpl;
    }

    /**
     * Int32 out-parameter filled by the call at slot 11, which is the same slot getCount uses in
     * the sibling wrappers.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 int32 = new Int32();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{int32 == null ? PTR_NULL : new Pointer((Parameter)int32)});
        return int32;
    }

    /**
     * The result is a generic IDispatchImpl with no interface-specific methods.
     */
    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl iDispatchImpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{iDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)iDispatchImpl)});
        return iDispatchImpl;
    }

    /**
     * The BStr is sent as a Const input, and a null BStr becomes PTR_NULL. The ViewDispatch after
     * it receives the result.
     */
    @Override
    public IComFilter getItem(BStr bStr) throws ComException {
        ViewDispatch viewDispatch = new ViewDispatch();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const((Parameter)bStr), viewDispatch == null ? PTR_NULL : new Pointer((Parameter)viewDispatch)});
        return viewDispatch;
    }

    /**
     * Unlike getItem, the Variant is passed by value without a null check.
     */
    @Override
    public IComFilter getRange(Variant variant) throws ComException {
        ViewDispatch viewDispatch = new ViewDispatch();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{variant, viewDispatch == null ? PTR_NULL : new Pointer((Parameter)viewDispatch)});
        return viewDispatch;
    }

    /**
     * Input only: no out-parameter follows the Variant, hence the void return.
     */
    @Override
    public void setText(Variant variant) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{variant});
    }

    @Override
    public Document5 getFont() throws ComException {
        ComDispatchObject comDispatchObject = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{comDispatchObject == null ? PTR_NULL : new Pointer((Parameter)comDispatchObject)});
        return comDispatchObject;
    }

    protected ElementDispatch2(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Returns a new wrapper built from this one through the protected constructor.
     */
    @Override
    public Object clone() {
        return new ElementDispatch2(this);
    }

    public ElementDispatch2(CLSID cLSID, ClsCtx clsCtx) throws ComException {
        super(cLSID, clsCtx);
    }

    /**
     * Holds no interface until one is attached. This is the same form the getters above create
     * before native code fills them.
     */
    public ElementDispatch2() {
    }

    public ElementDispatch2(CLSID cLSID, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(cLSID, iUnknownImpl, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public ElementDispatch2(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    static {
        // Sets the IID once for all instances at class load.
        interfaceId = IID.create(StringDecryptor.decrypt(""));
    }
}
