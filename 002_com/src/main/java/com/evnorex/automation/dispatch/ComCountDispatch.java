/*
 * Wraps a COM dispatch object behind ComSearchable, with a count, two Int32-indexed lookups that
 * yield a contact handle, and an enumerator, each reached by one call to a fixed virtual-table
 * slot from 0x7 to 0xa. Each method allocates its result object, passes a Pointer so the COM side
 * writes into it, and returns that same object.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComSearchable;

public final class ComCountDispatch extends IDispatchImpl implements ComSearchable {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // Resolves to the protected IUnknownImpl constructor, the more specific match for `this`,
        // so the superclass builds the copy.
        return new ComCountDispatch(this);
    }
    
    /**
     * Created once at class initialization and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public Int32 getCount() throws ComException {
        // The count is written into this Int32 through the Pointer, and the filled object is
        // returned.
        Int32 count0 = new Int32();
        invokeStandardVirtualMethod(0x7, (byte) 0x2, new Parameter[] {count0 == null ? PTR_NULL : new Pointer(count0) });
        return count0;
    }
    
    @Override
    public com.evnorex.ole.automation.ContactHandle getContact(Int32 index0) throws ComException {
        // getContact and findContact have the same shape, an Int32 in and a TextDispatch2 out;
        // only the slot, 0x8 or 0x9, tells them apart.
        TextDispatch2 chart0 = new TextDispatch2();
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {index0, chart0 == null ? PTR_NULL : new Pointer(chart0) });
        return chart0;
    }
    
    @Override
    public com.evnorex.ole.automation.ContactHandle findContact(Int32 int0) throws ComException {
        TextDispatch2 chart0 = new TextDispatch2();
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {int0, chart0 == null ? PTR_NULL : new Pointer(chart0) });
        return chart0;
    }
    
    @Override
    public IUnknown getEnumerator() throws ComException {
        // Comes back only as a plain IUnknownImpl, with no more specific wrapper around it.
        IUnknownImpl container0 = new IUnknownImpl();
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {container0 == null ? PTR_NULL : new Pointer(container0) });
        return container0;
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComCountDispatch() {
    }
    
    public ComCountDispatch(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComCountDispatch(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComCountDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComCountDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    /**
     * Returns the shared static IID.
     */
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
