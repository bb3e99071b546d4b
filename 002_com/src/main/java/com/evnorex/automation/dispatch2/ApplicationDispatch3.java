/*
 * Wraps a COM automation interface as a Java object and exposes its read-only properties through
 * DocumentInterface. Every getter follows one pattern: it builds an empty Java wrapper of the
 * result type, passes a Pointer to it to invokeStandardVirtualMethod with a fixed vtable slot, and
 * returns that same wrapper after the native method fills it. Slots begin at 7 because COM
 * reserves slots 0 to 6 for the three IUnknown and four IDispatch methods. The no-argument
 * constructor yields an empty wrapper, the kind these getters and their sibling classes pass as
 * out-parameter targets.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentInterface;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Name: ApplicationDispatch3
 *
 * Parent: IDispatch
 */
public final class ApplicationDispatch3 
    extends IDispatchImpl
    implements DocumentInterface
{
    /**
     * Programmatic identifier for callers, computed once when the class is initialised.
     */
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Built once at class initialisation, so getIID gives every caller this same IID instance and
     * all wrappers of this class report one interface.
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
    public ApplicationDispatch3(CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknown, clsCtx);
    }

    /**
     * Calls the base class constructor with the given interface.
     * @param unknown IUnknown interface
     * @throws ComException ComException
     */
    public ApplicationDispatch3(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * This constructor just calls the base class constructor.
     *
     * @param unknown IUnknownImpl object
     * @throws ComException ComException
     */
    protected ApplicationDispatch3(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }


    /**
     * Calls the base class constructor with the given class id and context.
     * @param clsid CLSID
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public ApplicationDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
    
    /**
     * Leaves the wrapper unbound, so it is ready to receive an interface when passed by Pointer as
     * the result slot of a native call, the same way the getters below use their own result
     * objects.
     */
    public ApplicationDispatch3() { }
    
    /**
     * Creates clone of this
     */
    @Override
    public Object clone()
    {
        // Passing this selects the protected IUnknownImpl constructor rather than the public
        // IUnknown one, because IUnknownImpl is the more specific parameter type, so the clone is
        // built from this wrapper itself.
        return new ApplicationDispatch3(this);
    }
    

    @Override
    public WorkbookDispatch2 getApplication() throws ComException
    {
        // The object written into is a ContainerDispatchImpl, but callers see it only as
        // WorkbookDispatch2, so any replacement class must implement that interface.
        ContainerDispatchImpl workbookDispatch2 = new ContainerDispatchImpl();
        // Slot 7 is the first slot past IDispatch, and the only parameter is the address of the
        // result wrapper, which the native method fills in place.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {workbookDispatch2 == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public OfficeConstants getCollection() throws ComException {
        // Slot 8 uses the same out-parameter pattern, and the method returns the object the native
        // call wrote into.
        OfficeConstants other = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{other == null ? PTR_NULL : new Pointer(other)});
        return other;
    }

    @Override
    public Document5 getItemList() throws ComException {
        // The slot 9 result is held in a ComDispatchObject and handed back under the Document5
        // interface.
        ComDispatchObject returnValue = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    @Override
    public IDispatch getParent() throws ComException {
        // The slot 10 result is held in a plain IDispatchImpl, so callers get only the generic
        // IDispatch view of the parent.
        IDispatchImpl val = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{val == null ? PTR_NULL : new Pointer(val)});
        return val;
    }

    @Override
    public BStr getTitle() throws ComException {
        // Slots 11, 12 and 13 each return a BStr, and each call allocates a fresh BStr, so results
        // from separate calls never share one object.
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        // Slots 14 to 16 write 32-bit integers into new Int32 wrappers, and the caller reads the
        // value from the returned wrapper.
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getLevel() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getStartDate() throws ComException {
        // Slots 17 and 18 fill COM Date values in the same way.
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getEndDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        // Slot 19 is the last slot used here, so the getters cover slots 7 through 19 with no
        // gaps, and each number must match the method order of the native interface, not the order
        // in this file.
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
