/*
 * Wraps a COM dispatch object behind ComWorksheet and turns each getter into one direct call on a
 * fixed slot of the object's virtual table. Every getter works the same way: it allocates an empty
 * result wrapper, passes a Pointer to it as the last argument, lets invokeStandardVirtualMethod
 * fill it, and returns that wrapper. The slots run from 0x7, just past the three IUnknown and four
 * IDispatch slots, and each index must match the COM interface's method order, because an index
 * reaches whatever method sits at that position. The class keeps no instance fields of its own.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComWorksheet;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IRange;
import com.evnorex.ole.automation.ObjectDispatch;

public final class ComCollectionDispatch extends IDispatchImpl implements ComWorksheet {

    /**
     * Set once when the class initializes, from a static helper call; every instance shares it,
     * and nothing in this class reads it.
     */
    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` fits both the public IUnknown constructor and the protected IUnknownImpl one, and
        // Java picks the more specific IUnknownImpl overload, so the superclass builds the copy
        // from this wrapper.
        return new ComCollectionDispatch(this);
    }
    
    /**
     * Created at class initialization, after PROG_ID in textual order; getIID returns this single
     * object for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public Int32 getIndex() throws ComException {
        // An out-parameter: the Pointer lets the COM method write the number into this Int32, and
        // the same object is the return value, so each call yields a new Int32.
        Int32 index0 = new Int32();
        invokeStandardVirtualMethod(0x7, (byte) 0x2, new Parameter[] {index0 == null ? PTR_NULL : new Pointer(index0) });
        return index0;
    }
    
    @Override
    public IUnknown getParentObject() throws ComException {
        IUnknownImpl parentObject0 = new IUnknownImpl();
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {parentObject0 == null ? PTR_NULL : new Pointer(parentObject0) });
        return parentObject0;
    }
    
    @Override
    public DispatchWorkbookInterface getFormat() throws ComException {
        // Filled as a FolderImpl but returned under the DispatchWorkbookInterface type, so callers
        // that need the concrete class must cast.
        FolderImpl format0 = new FolderImpl();
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {format0 == null ? PTR_NULL : new Pointer(format0) });
        return format0;
    }
    
    @Override
    public IRange getDefault() throws ComException {
        // getDefault, getNext, getRange and getCells share this shape and the DocumentObject
        // result type; only their slots, 0xa to 0xd, tell them apart.
        DocumentObject retValue0 = new DocumentObject();
        invokeStandardVirtualMethod(0xa, (byte) 0x2, new Parameter[] {retValue0 == null ? PTR_NULL : new Pointer(retValue0) });
        return retValue0;
    }
    
    @Override
    public IRange getNext() throws ComException {
        DocumentObject retValue0 = new DocumentObject();
        invokeStandardVirtualMethod(0xb, (byte) 0x2, new Parameter[] {retValue0 == null ? PTR_NULL : new Pointer(retValue0) });
        return retValue0;
    }
    
    @Override
    public IRange getRange() throws ComException {
        DocumentObject range0 = new DocumentObject();
        invokeStandardVirtualMethod(0xc, (byte) 0x2, new Parameter[] {range0 == null ? PTR_NULL : new Pointer(range0) });
        return range0;
    }
    
    @Override
    public IRange getCells() throws ComException {
        DocumentObject cells0 = new DocumentObject();
        invokeStandardVirtualMethod(0xd, (byte) 0x2, new Parameter[] {cells0 == null ? PTR_NULL : new Pointer(cells0) });
        return cells0;
    }
    
    @Override
    public IRange getItem(Variant item0) throws ComException {
        DocumentObject retValue0 = new DocumentObject();
        // The Variant key goes first and the out pointer last, in the COM method's argument order;
        // a failing call surfaces as ComException and no result is returned.
        invokeStandardVirtualMethod(0xe, (byte) 0x2, new Parameter[] {item0, retValue0 == null ? PTR_NULL : new Pointer(retValue0) });
        return retValue0;
    }
    
    @Override
    public IRange setItem(Variant item0) throws ComException {
        DocumentObject retValue0 = new DocumentObject();
        // Same shape as getItem, with a key in and a fresh DocumentObject out, but it targets slot
        // 0xf.
        invokeStandardVirtualMethod(0xf, (byte) 0x2, new Parameter[] {item0, retValue0 == null ? PTR_NULL : new Pointer(retValue0) });
        return retValue0;
    }
    
    @Override
    public ObjectDispatch getRows() throws ComException {
        ItemCollection rows0 = new ItemCollection();
        // Slot 0x11 is the highest in this class, and getOwner below uses 0x10, so source order
        // doesn't follow slot order; keep each method bound to its own index when reordering.
        invokeStandardVirtualMethod(0x11, (byte) 0x2, new Parameter[] {rows0 == null ? PTR_NULL : new Pointer(rows0) });
        return rows0;
    }
    
    @Override
    public IUnknown getOwner() throws ComException {
        // The result is a plain IUnknownImpl with no more specific wrapper, so callers only get
        // the IUnknown view.
        IUnknownImpl parent0 = new IUnknownImpl();
        invokeStandardVirtualMethod(0x10, (byte) 0x2, new Parameter[] {parent0 == null ? PTR_NULL : new Pointer(parent0) });
        return parent0;
    }
    
    /**
     * Builds an instance without handing it a COM object; the getters here build their result
     * objects the same way before a call fills them through a Pointer.
     */
    public ComCollectionDispatch() {
    }
    
    /**
     * Wraps an existing interface reference; the superclass handles the conversion and may throw
     * ComException.
     */
    public ComCollectionDispatch(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComCollectionDispatch(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    /**
     * Passes a class ID and creation context to the superclass, which creates the COM object.
     */
    public ComCollectionDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComCollectionDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        // Like the two-argument form, but also forwards refIUnknown to the superclass.
        super(clsid, refIUnknown, clsCtx);
    }
    
    /**
     * Reports the static IID, so every instance returns the same object.
     */
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
