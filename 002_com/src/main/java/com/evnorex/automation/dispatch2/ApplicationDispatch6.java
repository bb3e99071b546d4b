/*
 * Gives Java code typed access to a COM automation interface by calling its methods at fixed
 * vtable slots. Each getter works the same way: it makes an empty holder of the result type,
 * passes a Pointer to it into invokeStandardVirtualMethod with the slot number, and returns the
 * holder once the native call has filled it. A failed call surfaces as the declared ComException.
 * The two lookup methods send their argument ahead of the result pointer. The interface identity
 * comes from a static IID that all instances share.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ChartType2;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IRangeInfo;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SelectionDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ApplicationDispatch6 extends IDispatchImpl implements SelectionDispatch {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    /**
     * Created once when the class loads and shared by every instance, so getIID builds nothing per
     * call.
     */
    private static final IID iid7 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ApplicationDispatch6() {
    }

    public IID getIID() {
        return iid7;
    }

    public ApplicationDispatch6(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public ApplicationDispatch6(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ApplicationDispatch6(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Within this class only clone calls this constructor, passing the current wrapper as the
     * source.
     */
    protected ApplicationDispatch6(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch6(this);
    }

    @Override
    public WorkbookDispatch2 getProperties() throws ComException {
        ContainerDispatchImpl _retValue = new ContainerDispatchImpl();
        // Slots 0 to 6 belong to IUnknown's three methods and IDispatch's four, so this
        // interface's first own method is slot 7. The native call writes its result through the
        // Pointer into the ContainerDispatchImpl holder, which is then returned as a
        // WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {_retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public OfficeConstants getFormat() throws ComException {
        OfficeConstants _retValue = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {_retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public Document5 getRange() throws ComException {
        ComDispatchObject _retValue = new ComDispatchObject();
        // The concrete holder created here, ComDispatchObject, decides which wrapper class the
        // caller receives behind the Document5 type.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {_retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl _retValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {_retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public Int32 getStart() throws ComException {
        Int32 _retValue = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {_retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public IRangeInfo findItem(Variant _p0) throws ComException {
        ViewDispatchImpl3 _retValue = new ViewDispatchImpl3();
        // The Variant argument comes first and the result pointer last, which is the order the
        // native method expects: inputs before the out-result.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {_p0, _retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

    @Override
    public IRangeInfo findByParam(ChartType2 _p0) throws ComException {
        ViewDispatchImpl3 _retValue = new ViewDispatchImpl3();
        // Same call shape as findItem, but at slot 13 and with a ChartType2 argument in place of
        // the Variant. It also fills a ViewDispatchImpl3 holder.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {_p0, _retValue == null ? PTR_NULL : new Pointer(_retValue)});
        return _retValue;
    }

}
