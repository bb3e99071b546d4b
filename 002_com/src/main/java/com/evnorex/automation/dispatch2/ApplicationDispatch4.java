/*
 * Presents a COM automation interface as a Java class that implements Range2, with each member
 * forwarding to one native method slot of the wrapped object through invokeStandardVirtualMethod.
 * Getters create an empty holder, such as a wrapper object, a VariantBool or an enum value, and
 * pass a Pointer to it as the single argument. They return that same holder once the native call
 * has filled it. Setters pass their argument as the single parameter, either directly or wrapped
 * in Const, and a null argument becomes PTR_NULL. The only state is the interface pointer
 * inherited from IDispatchImpl and one class-wide interface identifier that getIID returns.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.wrappers.RangeItem;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/* COM wrapper: every member calls a fixed vtable slot of the interface. */
public final class ApplicationDispatch4 extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements com.evnorex.ole.automation2.Range2
{
    public ApplicationDispatch4()
    {
    }
    public ApplicationDispatch4(com.jniwrapper.win32.com.types.CLSID lpszClsId, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException
    {
        super(lpszClsId,clsCtx);
    }
    public ApplicationDispatch4(com.jniwrapper.win32.com.types.CLSID clsId, com.jniwrapper.win32.com.impl.IUnknownImpl outer, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsId,outer,clsCtx);
    }
    public ApplicationDispatch4(com.jniwrapper.win32.com.IUnknown refIUnknown) throws com.jniwrapper.win32.com.ComException
    {
        super(refIUnknown);
    }
    /**
     * Used by clone to build a new wrapper from an existing IUnknownImpl rather than from a class
     * identifier and context.
     */
    protected ApplicationDispatch4(com.jniwrapper.win32.com.impl.IUnknownImpl beginQueryInterface) throws com.jniwrapper.win32.com.ComException
    {
        super(beginQueryInterface);
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    /**
     * Built once, when the class loads, from the string returned by StringDecryptor.decrypt, and
     * shared by every instance; getIID hands back this same object on every call.
     */
    private final static com.jniwrapper.win32.com.types.IID interfaceId  = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
    public static final String PROG_ID =  unnamed.StringDecryptor.decrypt("" );

    @Override
    public Object clone()
    {
        // The clone is a separate Java wrapper, built from this one through the protected
        // IUnknownImpl constructor.
        return new ApplicationDispatch4(this);
    }

    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException {
        WorkbookDispatch2Impl workbook = new WorkbookDispatch2Impl();
        // Slot 7 is the first slot after the seven that IUnknown and IDispatch occupy (0 to 6), so
        // getWorkbook maps to the interface's first own method; the native side writes its result
        // into the new WorkbookDispatch2Impl through the Pointer.
        super.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                (workbook == null ? PTR_NULL : new Pointer(workbook))});
        return workbook;
    }
    @Override
    public OfficeConstants getOfficeConstants() throws ComException {
        OfficeConstants constants = new OfficeConstants();
        super.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                (constants == null ? PTR_NULL : new Pointer(constants))});
        return constants;
    }
    @Override
    public ComDispatchObject getDispatchObject() throws ComException {
        ComDispatchObject dispatchObject = new ComDispatchObject();
        super.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                (dispatchObject == null ? PTR_NULL : new Pointer(dispatchObject))});
        return dispatchObject;
    }
    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl returnValue = new IDispatchImpl();
        // Every getter allocates a fresh holder, so two calls return two distinct objects and
        // callers never share one result object.
        super.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public VariantBool getFlag11() throws ComException {
        VariantBool returnValue = new VariantBool();
        // The flag is read on slot 11 and written on slot 12; the getter passes a Pointer to
        // receive the value, while the setter passes the VariantBool itself.
        super.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag11(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public ComEnumErrorCode getErrorCode() throws ComException {
        ComEnumErrorCode number = new ComEnumErrorCode();
        super.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                (number == null ? PTR_NULL : new Pointer(number))});
        return number;
    }
    @Override
    public RangeItem getRangeItem() throws ComException {
        RangeItemDispatch item = new RangeItemDispatch();
        // The result is typed as the RangeItem interface but is held in a RangeItemDispatch, which
        // the native call fills through the Pointer.
        super.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                (item == null ? PTR_NULL : new Pointer(item))});
        return item;
    }
    @Override
    public void setRangeItem(RangeItem item) throws ComException {
        // A null item is sent as PTR_NULL; any other item is wrapped in Const before the call.
        super.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                (item == null ? PTR_NULL : (Parameter) new Const((Parameter) item))});
    }
    @Override
    public void setRangeItems(RangeItem[] items) throws ComException {
        // The array is cast to Parameter[] and packed into one ComplexArray, so slot 15, which
        // setRangeItem also calls, still receives a single argument; two items, for example,
        // travel as one array parameter.
        ComplexArray itemArray = new ComplexArray((Parameter[]) items);
        super.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                (itemArray == null ? PTR_NULL : (Parameter) new Const(itemArray))});
    }
}
