/*
 * Wraps a COM interface behind FolderInterface. It offers getters for related objects, a
 * visibility flag and a count, plus setters for one range, several ranges and a level. It follows
 * the same call pattern as its sibling wrappers: each method invokes a fixed vtable slot, results
 * arrive through a Pointer to a newly created wrapper, and object inputs are wrapped in Const. The
 * two range setters cast their arguments before building the call, so those arguments must be
 * Parameter instances at runtime. As in DocumentDispatch4, slot numbers do not follow declaration
 * order.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.FolderInterface;
import com.evnorex.ole.automation2.IRangeInfo;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SelectionDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Name: RangeCollectionDispatch
 *
 * Parent: IDispatch
 */
public final class RangeCollectionDispatch 
    extends IDispatchImpl
    implements FolderInterface
{
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Built once at class initialisation, so getIID hands the same IID instance to every caller.
     */
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_IID = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
    
    public IID getIID()
    {
        return INTERFACE_IID;
    }

    /**
     * Calls the base class constructor with the given class id, object and context.
     * @param clsid CLSID
     * @param unknown IUnknownImpl object
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public RangeCollectionDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknown, clsCtx);
    }

    /**
     * Calls the base class constructor with the given interface.
     * @param unknown IUnknown interface
     * @throws ComException ComException
     */
    public RangeCollectionDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * This constructor just calls the base class constructor.
     *
     * @param unknown IUnknownImpl object
     * @throws ComException ComException
     */
    protected RangeCollectionDispatch(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }


    /**
     * Calls the base class constructor with the given class id and context.
     * @param clsid CLSID
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public RangeCollectionDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
    
    /**
     * Creates an unbound wrapper that can serve as a result target for a native call.
     */
    public RangeCollectionDispatch() { }
    
    /**
     * Creates clone of this
     */
    @Override
    public Object clone()
    {
        // Passing this resolves to the protected IUnknownImpl constructor, the most specific
        // overload for this argument.
        return new RangeCollectionDispatch(this);
    }

    @Override
    public WorkbookDispatch2 getOptions() throws ComException
    {
        // Slots 7 to 10 use the same result classes as the other wrappers, though here the methods
        // are named getOptions, getWindow, getWorksheets and getHost.
        ContainerDispatchImpl workbookDispatch2 = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {workbookDispatch2 == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public OfficeConstants getWindow() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getWorksheets() throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getHost() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setRange(IRangeInfo val) throws ComException {
        // A null argument skips the cast and is sent as a null pointer. A non-null IRangeInfo that
        // is not also a Parameter throws ClassCastException before the native call.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {val == null ? PTR_NULL : (Parameter) new Const((Parameter) val)});
        
    }

    @Override
    public void setRanges(IRangeInfo[] values) throws ComException {
        // This cast succeeds only if the array's runtime type is an array of Parameter or of one
        // of its subtypes; otherwise ClassCastException is thrown before any native call. When it
        // succeeds, the whole array goes out as one ComplexArray wrapped in Const.
        ComplexArray array = new ComplexArray((Parameter[]) values);
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {array == null ? PTR_NULL : (Parameter) new Const(array)});
        
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        // Slot 11 fills a new VariantBool, while setVisible writes through slot 12 and passes its
        // VariantBool directly, without Const.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool val) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {val});
        
    }

    @Override
    public IRangeInfo getRange() throws ComException {
        ViewDispatchImpl3 result = new ViewDispatchImpl3();
        // The slot 13 result is written into a ViewDispatchImpl3 and returned under the IRangeInfo
        // interface.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public SelectionDispatch getSelection() throws ComException {
        ApplicationDispatch6 result = new ApplicationDispatch6();
        // Bound to slot 17, the highest slot this class uses, with the result held in an
        // ApplicationDispatch6 and returned as SelectionDispatch.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        // Slot 15 writes the count into a new Int32.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
    
    @Override
    public void setLevel(Int32 val) throws ComException {
        // Slot 16 receives the Int32 by value, the same way setVisible passes its flag.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {val});
    }
}
