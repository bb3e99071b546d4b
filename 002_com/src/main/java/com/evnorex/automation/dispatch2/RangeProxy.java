/*
 * Wraps a COM dispatch interface so Java callers can read and write its properties through direct
 * vtable slot calls made by invokeStandardVirtualMethod. Each getter allocates an empty holder,
 * passes a Pointer to it with a fixed slot index, and returns that same holder once the native
 * side has written into it. Each setter passes its argument to a nearby slot: a BStr or interface
 * through Const, other types by value. Slots 7 through 29 are used, because slots 0 to 6 belong to
 * IUnknown and IDispatch. A failure reported by the native call surfaces as ComException, and a
 * returned holder is meaningful only after a normal return.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.Options;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.ToggleState;

/**
 * Declared final, and each overridden Options method maps to exactly one vtable slot index below.
 */
public final class RangeProxy extends IDispatchImpl implements Options{

	/**
	 * Public class-level constant, computed once when the class is loaded.
	 */
	static public final String progId = unnamed.StringDecryptor.decrypt("");
	/**
	 * Interface id created once at class load and returned by getIID, so every instance reports
	 * the same id.
	 */
	private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
	
    /**
     * Passes the class id and context straight to IDispatchImpl, which builds the COM object the
     * slots below are called on.
     */
    public RangeProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsID, clsCtx);
    }

    /**
     * Wraps an existing IUnknownImpl. Because the class is final, protected means this is
     * reachable only from this package. The clone call new RangeProxy(this) binds here, since a
     * RangeProxy is an IUnknownImpl and that overload is more specific than the IUnknown one.
     */
    protected RangeProxy(com.jniwrapper.win32.com.impl.IUnknownImpl iUnknownImpl) throws com.jniwrapper.win32.com.ComException {
        super(iUnknownImpl);
    }

    public RangeProxy(com.jniwrapper.win32.com.types.CLSID clsID, com.jniwrapper.win32.com.impl.IUnknownImpl iUnknownImpl, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        super(clsID, iUnknownImpl, clsCtx);
    }

    /**
     * Wraps any IUnknown reference for callers that hold only the interface type.
     */
    public RangeProxy(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

    @Override
    public BStr getPathName() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr parameter0 = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setPathName(BStr parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 8. A null argument is sent as PTR_NULL; otherwise the BStr is wrapped in Const, so
        // it is passed as input and nothing is read back into it.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Const(parameter0))});
    }

    /**
     * Slot 9. Methods are declared in roughly slot order, but only the index passed to
     * invokeStandardVirtualMethod selects the native method, so renaming or reordering Java
     * methods changes nothing at runtime.
     */
    @Override
    public VariantBool isBackground() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setAutoSave(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 10. A VariantBool goes into the array by value rather than behind a Pointer or
        // Const, and a null argument is not replaced by PTR_NULL.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public BStr getPathValue() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr parameter0 = new com.jniwrapper.win32.automation.types.BStr();
        // Slot 11, read back the same way as getPathName at slot 7.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setPath(BStr parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 12, with the same null-to-PTR_NULL handling as setPathName.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Const(parameter0))});
    }

    @Override
    public VariantBool isPrintable() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setShowAll(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 14, the last of the first run. Slots 15 to 17 are taken by the custom-target
        // methods near the end of the class.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public ErrorCode getSaveOptions() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.ErrorCode parameter0 = new com.evnorex.ole.automation2.ErrorCode();
        // Slot 18. The ErrorCode holder is filled in place and returned, so each call yields a new
        // object rather than a shared one.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setSaveOptions(ErrorCode parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 19 takes the ErrorCode by value, as the VariantBool setters do.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public VariantBool isAutoSave() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setOptionFlag(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public PositionEnum2 getPrintOptions() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.PositionEnum2 parameter0 = new com.evnorex.ole.automation2.PositionEnum2();
        // Slot 22. The PositionEnum2 holder is returned as is, and setPrintOptions at slot 23
        // sends one back by value.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setPrintOptions(PositionEnum2 parameter0) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchHandle getCustomTargetOne() throws com.jniwrapper.win32.com.ComException {
        // Slot 24. A DispatchImplBase serves as the holder for the returned interface and is
        // handed out under the IDispatchHandle type.
        DispatchImplBase parameter0 = new DispatchImplBase();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setCustomTargetOne(com.evnorex.comwrap.option.IDispatchHandle parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 25. At runtime the handle must also be a Parameter, or the cast throws
        // ClassCastException before any native call; null is sent as PTR_NULL.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Const((Parameter) parameter0))});
    }

    @Override
    public void setCustomTargetArray(com.evnorex.comwrap.option.IDispatchHandle[] parameter0) throws com.jniwrapper.win32.com.ComException {
        // The array cast checks the array's runtime component type, not its elements, so it
        // succeeds only when that type is a Parameter subtype. The elements are then packed into a
        // ComplexArray.
        com.jniwrapper.ComplexArray parameter0_1 = new ComplexArray((Parameter[]) parameter0);
        // Uses slot 25, the same index as setCustomTargetOne, so the single and array forms reach
        // one native method. The array is wrapped in Const as input.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {(parameter0_1 == null ? PTR_NULL : new Const(parameter0_1))});
    }

    @Override
    public ToggleState getViewOptions() throws com.jniwrapper.win32.com.ComException {
        com.evnorex.ole.automation2.ToggleState parameter0 = new com.evnorex.ole.automation2.ToggleState();
        // Slot 26: the ToggleState holder is filled through the Pointer, and setViewOptions at
        // slot 27 sends one by value.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setViewOptions(ToggleState parameter0) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public VariantBool isSpellChecked() throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.VariantBool parameter0 = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public void setBackground(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {parameter0});
    }

    @Override
    public void setCustomTargets(com.evnorex.comwrap.option.IDispatchHandle[] parameter0) throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.ComplexArray parameter0_1 = new ComplexArray((Parameter[]) parameter0);
        // Slot 17, shared with setCustomTarget below. The array handling matches
        // setCustomTargetArray, including the component-type rule of the cast.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {(parameter0_1 == null ? PTR_NULL : new Const(parameter0_1))});
    }

    @Override
    public void setCustomTarget(com.evnorex.comwrap.option.IDispatchHandle parameter0) throws com.jniwrapper.win32.com.ComException {
        // Slot 17 single form: the same Parameter cast rule and null handling apply as in
        // setCustomTargetOne.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Const((Parameter) parameter0))});
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchHandle getCustomTarget() throws com.jniwrapper.win32.com.ComException {
        DispatchImplBase parameter0 = new DispatchImplBase();
        // Slot 16, the getter paired with the setters at slot 17. It returns a DispatchImplBase
        // filled by the native call.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public IDispatchAlt getCustomTargetsObject() throws com.jniwrapper.win32.com.ComException {
        DispatchImplFinal parameter0 = new DispatchImplFinal();
        // Slot 15. A DispatchImplFinal is the holder here, and it is returned typed as
        // IDispatchAlt.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});
        return parameter0;
    }

    @Override
    public Object clone()
    {
        // Builds a new proxy through a constructor instead of super.clone, so no
        // CloneNotSupportedException can arise. Any ComException from the constructor propagates
        // unchecked, since clone declares no throws clause.
        return new RangeProxy(this);
    }

	public IID getIID() {
		return iid;
	}

	/**
	 * Creates a proxy with no COM object behind it, the same kind of empty holder the getters here
	 * create and let a native call fill through a Pointer.
	 */
	public RangeProxy() {
		super();
	}
}
