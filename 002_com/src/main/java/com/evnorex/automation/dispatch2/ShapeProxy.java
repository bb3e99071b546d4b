/*
 * Exposes a COM interface's object-valued properties and one saved flag to Java through fixed
 * vtable slots 7 to 13. Each object getter allocates a concrete wrapper from this package or
 * JNIWrapper, hands the native call a Pointer to it, and returns it under its interface type. The
 * only setter, setSaved, sends its VariantBool by value to slot 13, right after isSavedFlag at 12.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Template;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Unlike the final proxies beside it, this class can be subclassed, and subclasses can reach the
 * protected IUnknownImpl constructor.
 */
public class ShapeProxy extends IDispatchImpl implements Template{
    
	static public final String progId = unnamed.StringDecryptor.decrypt("");
	/**
	 * Interface id created once at class load and returned by getIID for every instance.
	 */
	private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
	
    public ShapeProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.impl.IUnknownImpl iUnknownImpl, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsID, iUnknownImpl, clsCtx);
    }

    public ShapeProxy(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

    public ShapeProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsID, clsCtx);
    }

    /**
     * The clone call new ShapeProxy(this) binds to this overload, because a ShapeProxy is an
     * IUnknownImpl.
     */
    protected ShapeProxy(com.jniwrapper.win32.com.impl.IUnknownImpl iUnknownImpl) throws com.jniwrapper.win32.com.ComException {
        super(iUnknownImpl);
    }

    @Override
    public OfficeConstants getStyleSheet() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.OfficeConstants parameter0 = new com.evnorex.ole.automation2.OfficeConstants();
        // Slot 8, although it is declared before getRange at slot 7. Only the index decides which
        // native method runs.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public WorkbookDispatch2 getRange() throws com.jniwrapper.win32.com.ComException {
        // A ContainerDispatchImpl is the concrete holder filled by the native call, returned as
        // WorkbookDispatch2.
        com.evnorex.automation.dispatch2.ContainerDispatchImpl parameter0 = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public Document5 getDocumentRef() throws com.jniwrapper.win32.com.ComException {
        // Slot 9 fills a ComDispatchObject, which callers see as Document5.
        ComDispatchObject parameter0 = new com.evnorex.automation.dispatch2.ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public IDispatch getOwner() throws com.jniwrapper.win32.com.ComException {
        // Slot 10 needs only the IDispatch type, so a plain IDispatchImpl holder is enough.
        com.jniwrapper.win32.automation.impl.IDispatchImpl parameter0 = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{ (parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }
    
    @Override
    public BStr getName() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr parameter0 = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public VariantBool isSavedFlag() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setSaved(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        // A VariantBool is passed by value; a null argument is put into the array unchanged, with
        // no PTR_NULL substitution.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{parameter0});
    }

    @Override
    public Object clone()
    {
        // Wraps this proxy in a new one through a constructor rather than copying fields.
        return new ShapeProxy(this);
    }

    public IID getIID() {
		return iid;
	}
    
    /**
     * Empty proxy with no COM object yet, usable as a holder for a native call to fill.
     */
    public ShapeProxy() {
		super();
	}
}
