/*
 * Wraps a COM document interface behind WorkbookInterface. It offers getters, setters for title,
 * path and index, and a close call. Getters use the out-parameter pattern: a new wrapper of the
 * result type is passed by Pointer and returned once the native method fills it. Setters pass a
 * single value; a BStr is wrapped in Const, or sent as a null pointer when it is null. Slot
 * numbers are fixed per method and do not follow declaration order, so each must match the native
 * interface, not its neighbours here. The only instance state is what the IDispatchImpl base
 * holds.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.Alignment;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.StateEnum;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorkbookInterface;

/**
 * Name: DocumentDispatch4
 *
 * Parent: IDispatch
 */
public final class DocumentDispatch4 
    extends IDispatchImpl
    implements WorkbookInterface
{
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Created once at class initialisation, so getIID returns one shared IID instance.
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
    public DocumentDispatch4(CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknown, clsCtx);
    }

    /**
     * Calls the base class constructor with the given interface.
     * @param unknown IUnknown interface
     * @throws ComException ComException
     */
    public DocumentDispatch4(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * This constructor just calls the base class constructor.
     *
     * @param unknown IUnknownImpl object
     * @throws ComException ComException
     */
    protected DocumentDispatch4(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }


    /**
     * Calls the base class constructor with the given class id and context.
     * @param clsid CLSID
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public DocumentDispatch4(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
    
    /**
     * Creates an unbound wrapper that can serve as a result target for a native call.
     */
    public DocumentDispatch4() { }
    
    /**
     * Creates clone of this
     */
    @Override
    public Object clone()
    {
        // Resolves to the protected IUnknownImpl constructor, since that parameter type is more
        // specific than IUnknown for this argument.
        return new DocumentDispatch4(this);
    }
    

    @Override
    public WorkbookDispatch2 getApplication() throws ComException
    {
        // Slots 7 to 10 are filled with the same result classes as in ApplicationDispatch3 and
        // CollectionDispatch3.
        ContainerDispatchImpl workbookDispatch2 = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {workbookDispatch2 == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public OfficeConstants getCollection() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getItemList() throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getState() throws ComException
    {
        // This getter is declared fifth yet bound to slot 19, which shows that the slot number,
        // not the position in the file, selects the native method.
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        // getTitle reads slot 11 while setTitle writes through slot 21, so the getter and setter
        // are separate native entries that must be changed together.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr parameter0) throws ComException
    {
        // A null title goes out as a null pointer; otherwise the BStr is wrapped in Const, which
        // marks it as an input the native method reads.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{parameter0 == null ? PTR_NULL : (Parameter) new Const(parameter0)});
    }

    @Override
    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        // Slot 13 returns the name in a fresh BStr.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr parameter0) throws ComException
    {
        // setPath follows the same null and Const rule as setTitle, but writes through slot 12
        // while getPath reads slot 16.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{parameter0 == null ? PTR_NULL : (Parameter) new Const(parameter0)});
    }

    @Override
    public IUnknown getUnknown() throws ComException
    {
        // Slot 15 yields a raw IUnknown, returned as a plain IUnknownImpl with no IDispatch view.
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException
    {
        // getIndex reads slot 17 and setIndex writes slot 18, which sit next to each other here,
        // unlike the title pair.
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Alignment getAlignment() throws ComException
    {
        Alignment result = new Alignment();
        // The slot 24 result, the highest slot in this class, is written into a new Alignment.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 parameter0) throws ComException
    {
        // The Int32 goes straight into the parameter array, without the Const wrapping or null
        // mapping that the BStr setters apply.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{parameter0});
    }

    @Override
    public Int32 getFlags() throws ComException
    {
        Int32 result = new Int32();
        // Slot 23 writes the flags into a new Int32.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException
    {
        // The empty parameter array means slot 20 takes no inputs and returns nothing to the
        // caller.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter [] {});
    }

    @Override
    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        // Slot 14 writes the count into a new Int32, read after the call returns.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch5 getPrinter() throws ComException
    {
        Session result = new Session();
        // The slot 22 result is written into a Session and returned under the RangeDispatch5
        // interface.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
