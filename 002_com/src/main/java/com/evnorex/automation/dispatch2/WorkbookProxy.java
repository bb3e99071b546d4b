/*
 * Wraps a COM pane-style interface reached through vtable slots 7 to 15. Getters hand the native
 * call a Pointer to a fresh holder (ContainerDispatchImpl, OfficeConstants, ComDispatchObject,
 * IDispatchImpl, VariantBool, ValueEnumA or PaneDispatchImpl) and return it under its interface
 * type. Slot 14 reads one pane item and slot 15 writes either one pane item or an array of them.
 * The pane setters wrap their input in Const and send null as PTR_NULL, while setMaximized passes
 * its VariantBool by value.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Pane3;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Final class; each overridden Pane3 method calls exactly one slot index.
 */
public final class WorkbookProxy extends IDispatchImpl implements Pane3{

	static public final String progId = unnamed.StringDecryptor.decrypt("");
	/**
	 * Interface id created once at class load and returned by getIID for every instance.
	 */
	private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));

    public WorkbookProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.impl.IUnknownImpl unknown, com.jniwrapper.win32.com.types.ClsCtx context) throws com.jniwrapper.win32.com.ComException {
        super(clsID, unknown, context);
    }

    public WorkbookProxy(com.jniwrapper.win32.com.IUnknown unknown) throws com.jniwrapper.win32.com.ComException {
        super(unknown);
    }

    public WorkbookProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.types.ClsCtx context) throws com.jniwrapper.win32.com.ComException {
        super(clsID, context);
    }

    /**
     * Reachable only within this package because the class is final. clone resolves to this
     * overload since a WorkbookProxy is an IUnknownImpl.
     */
    protected WorkbookProxy(com.jniwrapper.win32.com.impl.IUnknownImpl unknown) throws com.jniwrapper.win32.com.ComException {
        super(unknown);
    }
    
    public IID getIID() {
		return iid;
	}
    
    /**
     * Creates a proxy with no COM object behind it, matching how this class's getters create
     * holders before the native call fills them.
     */
    public WorkbookProxy() {
		super();
	}
 
    @Override
    public Document5 getDocumentRef() throws com.jniwrapper.win32.com.ComException {
        ComDispatchObject parameter0 = new com.evnorex.automation.dispatch2.ComDispatchObject();
        // Slot 9 fills a ComDispatchObject that callers receive as Document5.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public IDispatch getWindowObject() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl parameter0 = new IDispatchImpl();
        // Slot 10 returns a plain IDispatchImpl, since only the IDispatch type is promised.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public com.jniwrapper.win32.automation.types.VariantBool isActive() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setMaximized(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 12 sends the VariantBool by value, right after isActive at slot 11; a null argument
        // goes in unchanged.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getViewMode() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.OfficeConstants parameter0 = new com.evnorex.ole.automation2.OfficeConstants();
        // Slot 8, declared after slots 9 to 12. Only the index decides which native method runs.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public WorkbookDispatch2 getRect() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.automation.dispatch2.ContainerDispatchImpl parameter0 = new ContainerDispatchImpl();
        // Slot 7 fills a ContainerDispatchImpl, returned as WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setPaneItems(PaneDispatch[] parameter0) throws com.jniwrapper.win32.com.ComException {
        // The cast to Parameter[] succeeds only if the array's runtime component type is a
        // Parameter subtype; otherwise ClassCastException is thrown before the native call.
        com.jniwrapper.ComplexArray parameter0_1 = new ComplexArray((Parameter[]) parameter0);
        // Slot 15, shared with setPaneItem, so the single and array forms reach the same native
        // method. The ComplexArray is wrapped in Const as input.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {(parameter0_1 == null ? PTR_NULL : new Const(parameter0_1))});
    }

    @Override
    public void setPaneItem(PaneDispatch parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 15. The item must also be a Parameter at runtime, or the cast throws
        // ClassCastException; null is sent as PTR_NULL.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Const((Parameter) parameter0))});
    }

    @Override
    public PaneDispatch getPaneItem() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.automation.dispatch2.PaneDispatchImpl parameter0 = new com.evnorex.automation.dispatch2.PaneDispatchImpl();
        // Slot 14, the getter paired with the slot 15 setters. A PaneDispatchImpl holder is filled
        // and returned as PaneDispatch.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public ValueEnumA getPaneList() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.ValueEnumA parameter0 = new com.evnorex.ole.automation2.ValueEnumA();
        // Slot 13: a ValueEnumA holder filled through the Pointer.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public Object clone()
    {
        // Builds a new proxy around this one through a constructor instead of super.clone.
        return new WorkbookProxy(this);
    }
	
}
