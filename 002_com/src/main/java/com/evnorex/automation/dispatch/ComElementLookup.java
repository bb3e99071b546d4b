/*
 * Wraps a COM object as ComDocumentNav on top of BaseObjectImpl, with a parent getter and a lookup
 * keyed by a ComEnumCommand. Each method makes one virtual-table call that fills a new
 * BaseObjectImpl, which is returned typed as NodeDispatch. The slots used here start at 0x8 rather
 * than 0x7.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.NodeDispatch;
import com.evnorex.ole.automation.ComDocumentNav;
import com.evnorex.ole.automation.ComEnumCommand;

public final class ComElementLookup extends BaseObjectImpl implements ComDocumentNav {

    public final static String PROG_ID = unnamed.StringDecryptor.decrypt("");
    
    @Override
    public Object clone() {
        // `this` picks the protected IUnknownImpl constructor as the more specific overload, so
        // the superclass builds the copy.
        return new ComElementLookup(this);
    }
    
    /**
     * Created once when the class initializes and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public NodeDispatch getParent() throws ComException {
        // The COM method writes the parent into this fresh BaseObjectImpl through the Pointer; the
        // caller sees it only as NodeDispatch.
        BaseObjectImpl parent0 = new BaseObjectImpl();
        invokeStandardVirtualMethod(0x8, (byte) 0x2, new Parameter[] {parent0 == null ? PTR_NULL : new Pointer(parent0) });
        return parent0;
    }
    
    @Override
    public NodeDispatch findItem(ComEnumCommand comEnumCommand0) throws ComException {
        BaseObjectImpl comObject0 = new BaseObjectImpl();
        // The command goes first and the out pointer last, in the COM method's argument order; on
        // failure ComException propagates and nothing is returned.
        invokeStandardVirtualMethod(0x9, (byte) 0x2, new Parameter[] {comEnumCommand0, comObject0 == null ? PTR_NULL : new Pointer(comObject0) });
        return comObject0;
    }
    
    /**
     * Builds an instance without a COM object attached.
     */
    public ComElementLookup() {
    }
    
    public ComElementLookup(IUnknown iValue) throws com.jniwrapper.win32.com.ComException {
        super(iValue);
    }
    
    protected ComElementLookup(IUnknownImpl impl) throws com.jniwrapper.win32.com.ComException {
        super(impl);
    }
    
    public ComElementLookup(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, clsCtx);
    }
    
    public ComElementLookup(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl refIUnknown, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsid, refIUnknown, clsCtx);
    }
    
    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }
}
