/*
 * Wraps a COM interface that implements Table, with each method calling one virtual-table slot
 * from 7 to 13, right after IDispatch's seven. Readers create an empty object, pass it by Pointer
 * for the native side to fill and return it. setBorders sends a VariantBool by value and gets
 * nothing back. Slots 7 to 10 have the same layout as in the sibling wrappers, filling
 * ContainerDispatchImpl, OfficeConstants, ComDispatchObject and IDispatchImpl in turn.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Table;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class PropertyDispatch extends IDispatchImpl implements Table {
    /**
     * ProgID for callers, produced by StringDecryptor at class load.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId;

    /**
     * Builds another wrapper of this class from this one through the protected constructor.
     */
    @Override
    public Object clone() {
        return new PropertyDispatch(this);
    }

    @Override
    public OfficeConstants getItemList() throws ComException {
        OfficeConstants officeConstants = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{officeConstants == null ? PTR_NULL : new Pointer((Parameter)officeConstants)});
        return officeConstants;
    }

    public PropertyDispatch(CLSID cLSID, ClsCtx clsCtx) throws ComException {
        super(cLSID, clsCtx);
    }

    /**
     * The result is the ContainerDispatchImpl the call at slot 7 fills, returned as
     * WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPane() throws ComException {
        ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{containerDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl)});
        return containerDispatchImpl;
    }

    public PropertyDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected PropertyDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public Document5 getFont() throws ComException {
        ComDispatchObject comDispatchObject = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{comDispatchObject == null ? PTR_NULL : new Pointer((Parameter)comDispatchObject)});
        return comDispatchObject;
    }

    /**
     * Unbound wrapper, usable as an out-parameter that native code fills.
     */
    public PropertyDispatch() {
    }

    public IID getIID() {
        return interfaceId;
    }

    public PropertyDispatch(CLSID cLSID, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(cLSID, iUnknownImpl, clsCtx);
    }

    /**
     * Slot 13 writes its result into a fresh ComEnumErrorCode, which is returned as it comes back.
     */
    @Override
    public ComEnumErrorCode getRows() throws ComException {
        ComEnumErrorCode comEnumErrorCode = new ComEnumErrorCode();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{comEnumErrorCode == null ? PTR_NULL : new Pointer((Parameter)comEnumErrorCode)});
        return comEnumErrorCode;
    }

    /**
     * The VariantBool is allocated here and filled by the native method at slot 11.
     */
    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool variantBool = new VariantBool();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{variantBool == null ? PTR_NULL : new Pointer((Parameter)variantBool)});
        return variantBool;
    }

    /**
     * Sends the flag by value to slot 12. No result is read back.
     */
    @Override
    public void setBorders(VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{variantBool});
    }

    /**
     * Returns a generic IDispatchImpl filled from slot 10.
     */
    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl iDispatchImpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{iDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)iDispatchImpl)});
        return iDispatchImpl;
    }

    static {
        // Runs once when the class loads, so getIID returns the same IID for every instance.
        interfaceId = IID.create(StringDecryptor.decrypt(""));
    }
}
