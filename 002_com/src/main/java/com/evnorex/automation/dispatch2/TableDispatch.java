/*
 * Wraps one COM automation interface whose methods mostly return DocumentDispatch11 wrappers,
 * using direct vtable slots 7 through 19. Each getter creates an empty result wrapper and passes
 * it by Pointer as the last argument, so the native method can fill it. Inputs come first, BStr
 * values wrapped in Const and Variants passed as they are. setField at slot 19 takes two Variants
 * and returns nothing. The slot order must match the interface's declared method order, since each
 * number selects a method by position alone.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

// COM automation wrapper; each call goes through the interface's numbered vtable slot.
public final class TableDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.IFieldAccess
{
	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 findField(final BStr argItem1, final Variant argItem2, final Variant argItem3) throws ComException {
		// Made fresh on every call, so repeated lookups with the same arguments return distinct
		// Java objects.
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 14 gets four parameters in this order: the name as a read-only BStr (or a null
		// pointer), the two Variants, then the out-pointer. Reordering them would pass values to
		// the wrong parameters.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { 
			(argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)), 
			argItem2, argItem3, 
			(local == null) ? PTR_NULL : new Pointer((Parameter)local)
		});
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 getField(final Variant argItem1) throws ComException {
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 12 takes the Variant key first and the result pointer second.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { argItem1, (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 getCurrent() throws ComException {
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 16 takes only the out-pointer. The result is a new wrapper on each call.
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.RangeDispatch4)local;
	}

	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 getNext() throws ComException {
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 17 follows the same output-only pattern as slots 15, 16 and 18.
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.RangeDispatch4)local;
	}

	@Override
	public void setField(final Variant argItem1, final Variant argItem2) throws ComException {
		// Slot 19 sends both Variants as inputs with no out-pointer. Any failure is reported
		// through ComException.
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { argItem1, argItem2 });
	}

	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 getSelection() throws ComException {
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 18 fills another new DocumentDispatch11, separate from those returned by getRange,
		// getCurrent and getNext.
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.RangeDispatch4)local;
	}

	@Override
	public IDispatch getParent() throws ComException {
		final com.jniwrapper.win32.automation.impl.IDispatchImpl local = new IDispatchImpl();
		// The result is a generic IDispatchImpl, so only IDispatch typing is available for the
		// parent.
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (IDispatch)local;
	}

	@Override
	public com.evnorex.ole.automation2.RangeDispatch4 getRange() throws ComException {
		final DocumentDispatch11 local = new DocumentDispatch11();
		// Slot 15 returns the range through the same out-pointer pattern as the other getters.
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.RangeDispatch4)local;
	}

	@Override
	public Object clone() {
		// new TableDispatch(this) picks the protected IUnknownImpl constructor, the more specific
		// overload.
		return new TableDispatch(this);
	}

	@Override
	public com.evnorex.ole.automation2.Document5 getDocument() throws ComException {
		final ComDispatchObject local = new ComDispatchObject();
		// Slot 9 fills a ComDispatchObject, which is returned typed as Document5.
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.Document5)local;
	}

	@Override
	public com.evnorex.ole.automation2.OfficeConstants getConstants() throws ComException {
		final com.evnorex.ole.automation2.OfficeConstants local = new com.evnorex.ole.automation2.OfficeConstants();
		// Unlike the collection wrappers elsewhere in this package, this slot 8 result is an
		// OfficeConstants object.
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException {
		final ContainerDispatchImpl local = new ContainerDispatchImpl();
		// Slot 7 is the first method after the seven IUnknown and IDispatch slots.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public IUnknown getUnknown() throws ComException {
		final com.jniwrapper.win32.com.impl.IUnknownImpl local = new IUnknownImpl();
		// Slot 13 returns a raw IUnknownImpl, with no specific wrapper type.
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (IUnknown)local;
	}

	@Override
	public Int32 getCount() throws ComException {
		final com.jniwrapper.Int32 local = new Int32();
		// Slot 11 writes the count into a new Int32, which holds that call's value only.
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	/**
	 * Creates an unattached wrapper, the same state the getters here create for their results
	 * before filling them.
	 */
	public TableDispatch() {}

	/**
	 * Passes the class id and context to the base constructor so that the COM object is created,
	 * not wrapped.
	 */
	public TableDispatch(final CLSID argItem1, final ClsCtx argItem2) throws ComException {
		super(argItem1, argItem2);
	}

	public TableDispatch(final CLSID argItem1, final IUnknownImpl argItem2, final ClsCtx argItem3) throws ComException {
		super(argItem1, argItem2, argItem3);
	}

	protected TableDispatch(final IUnknownImpl argItem1) throws ComException {
		super(argItem1);
	}
	/**
	 * Wraps a reference that is already held. It is not chosen by clone, which binds to the
	 * IUnknownImpl overload.
	 */
	public TableDispatch(final IUnknown argItem1) throws ComException {
		super(argItem1);
	}

	/**
	 * Every instance reports the same static interfaceId.
	 */
	public IID getIID() {
		return TableDispatch.interfaceId;
	}

	public static final String classIdText = StringDecryptor.decrypt("");
	/**
	 * Built once at class load from the text returned by StringDecryptor.decrypt. If that call or
	 * IID.create throws, class initialization fails.
	 */
	private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
}
