/*
 * Drives a COM collection through ComCollection: a count, two Variant-keyed lookups, adding items
 * or objects, clearing, and getting an enumerator, each a single call to a fixed virtual-table
 * slot between 0x7 and 0xd. The methods that return an element allocate a StringPropertyDispatch,
 * pass a Pointer to it last so the COM side fills it, and return that same object. Input objects
 * are wrapped in Const so they go in as values only. The class holds no instance state, so only
 * the COM object sees the order of calls.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComCollection;

public final class ComQueryDispatch extends IDispatchImpl implements ComCollection {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` resolves to the protected IUnknownImpl constructor as the more specific overload,
        // so the superclass builds the copy.
        return new ComQueryDispatch(this);
    }
    
    /**
     * Created once at class initialization; getIID returns it for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public Int32 getCount() throws ComException {
        Int32 count0 = new Int32();
        // The element count is written into this Int32 through the Pointer, and the filled object
        // is returned.
        invokeStandardVirtualMethod(0x7, (byte) 0x2, new Parameter[] {count0 == null ? PTR_NULL : new Pointer(count0) });
        return count0;
    }
    
    @Override
    public com.evnorex.ole.automation.DispatchStringInterface getItem(Variant variant0) throws ComException {
        // getItem and getItemByName have the same shape, a Variant key in and a
        // StringPropertyDispatch out; only the slot, 0x8 or 0x9, tells them apart.
        StringPropertyDispatch dispatch0 = new StringPropertyDispatch();
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {variant0, dispatch0 == null ? PTR_NULL : new Pointer(dispatch0) });
        return dispatch0;
    }
    
    @Override
    public com.evnorex.ole.automation.DispatchStringInterface getItemByName(Variant variant0) throws ComException {
        StringPropertyDispatch dispatch0 = new StringPropertyDispatch();
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {variant0, dispatch0 == null ? PTR_NULL : new Pointer(dispatch0) });
        return dispatch0;
    }
    
    @Override
    public com.evnorex.ole.automation.DispatchStringInterface addObjects(IDispatch[] comObjectArray0) throws ComException {
        StringPropertyDispatch dispatch0 = new StringPropertyDispatch();
        // The whole array becomes one ComplexArray, and that array is passed as a single Const
        // argument ahead of the out pointer.
        ComplexArray complexArray0 = new ComplexArray((Parameter[]) comObjectArray0);
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {complexArray0 == null ? PTR_NULL : (Parameter) (Object) new Const(complexArray0), dispatch0 == null ? PTR_NULL : new Pointer(dispatch0) });
        return dispatch0;
    }
    
    @Override
    public void addItem(Variant value0) throws ComException {
        // Takes a Variant by value and returns nothing, unlike the add methods that hand back a
        // wrapper.
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {value0 });
    }
    
    @Override
    public void clear() throws ComException {
        // Sends an empty parameter array, so the COM method receives no arguments.
        invokeStandardVirtualMethod(0xc, (byte) 0x2, new Parameter[] {});
    }
    
    @Override
    public IUnknown getEnumerator() throws ComException {
        // Comes back as a plain IUnknownImpl, with no more specific wrapper.
        IUnknownImpl folder0 = new IUnknownImpl();
        invokeStandardVirtualMethod(0xd, (byte) 0x2, new Parameter[] {folder0 == null ? PTR_NULL : new Pointer(folder0) });
        return folder0;
    }
    
    @Override
    public com.evnorex.ole.automation.DispatchStringInterface addObject(com.jniwrapper.win32.automation.IDispatch comObject0) throws ComException {
        StringPropertyDispatch dispatch0 = new StringPropertyDispatch();
        // A null comObject0 goes out as PTR_NULL instead of being wrapped, so the COM method
        // receives a null pointer; otherwise the object is wrapped in Const as an input.
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {comObject0 == null ? PTR_NULL : (Parameter) (Object) new Const((Parameter) comObject0), dispatch0 == null ? PTR_NULL : new Pointer(dispatch0) });
        return dispatch0;
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComQueryDispatch() {
    }
    
    public ComQueryDispatch(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComQueryDispatch(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComQueryDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComQueryDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    /**
     * Returns the shared static IID.
     */
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
