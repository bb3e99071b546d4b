/*
 * Wraps a native COM interface so Java code can call it through typed methods. Each getter
 * allocates an empty holder on the Java side, such as a VariantBool, Int, BStr or an interface
 * wrapper like Workbook or ComDocument. It passes its inputs and a pointer to that holder to
 * invokeStandardVirtualMethod with a fixed slot index, then returns the holder once the native
 * call has filled it. Setters pass their single value directly and return nothing. If a call
 * throws ComException, the exception propagates before the return, so the caller never receives a
 * partly filled holder.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.ChartObject;
import com.evnorex.com.interop.Collection2;
import com.evnorex.com.interop.ParseMode;
import com.evnorex.com.interop.ScriptDispatch;
import com.evnorex.comwrap.option.ComDispatchObject;
import unnamed.StringDecryptor;

// COM wrapper: every call goes through the vtable slot given as the first argument.
public final class ComAutomationObject extends BaseDispatch implements ChartObject {
	public static final String PROG_ID = StringDecryptor.decrypt("");
	/**
	 * Built once when the class loads and returned by getIID, so every instance reports the same
	 * interface id.
	 */
	private static final IID INTERFACE_IID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public com.evnorex.com.interop.Workbook openWorkbook(Variant first, Variant second, Variant third, Variant fourth) throws ComException {
		Workbook wb = new Workbook();
		// The Workbook starts empty and is handed over by pointer for the native call to fill with
		// the resulting interface; the four Variants precede it in the order slot 11 receives
		// them.
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{first, second, third, fourth, wb == null ? PTR_NULL : new Pointer(wb)});
		return wb;
	}

	@Override
	public VariantBool isSaved() throws ComException {
		VariantBool result = new VariantBool();
		// The native call writes the flag into result through the pointer, so the returned object
		// carries the value only after invokeStandardVirtualMethod returns without throwing.
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public Int getFlags() throws ComException {
		Int i = new Int();
		// The same out-parameter pattern with an Int holder: the native side stores the number in
		// i, and the method returns that same object.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{i == null ? PTR_NULL : new Pointer(i)});
		return i;
	}

	@Override
	public VariantBool isReadOnly() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setVisible(VariantBool value) throws ComException {
		// The VariantBool is passed directly rather than wrapped in a Pointer, because this slot
		// takes the value itself and writes nothing back.
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{value});
	}

	@Override
	public void reset() throws ComException {
		// An empty parameter array means slot 25 is called with no arguments beyond the interface
		// itself.
		invokeStandardVirtualMethod(25, (byte) 2, new Parameter[0]);
	}

	@Override
	public IUnknown getStorage() throws ComException {
		IUnknownImpl impl = new IUnknownImpl();
		// Returns a generic IUnknownImpl; callers that need a more specific interface must wrap or
		// query it themselves.
		invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{impl == null ? PTR_NULL : new Pointer(impl)});
		return impl;
	}

	@Override
	public Object clone() {
		// Returns a new wrapper built from this instance through one of the wrapping constructors,
		// not a bare field copy, which is why no call to super.clone appears.
		return new ComAutomationObject(this);
	}

	@Override
	public BStr getValue(BStr bStr) throws ComException {
		BStr str = new BStr();
		// The input string is wrapped in Const so it is passed as read-only, and a null bStr
		// becomes PTR_NULL instead of raising an exception on the Java side; the result goes into
		// str through its pointer.
		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), str == null ? PTR_NULL : new Pointer(str)});
		return str;
	}

	@Override
	public Collection2 createCollection(Variant first, Variant second, Variant third, Variant fourth) throws ComException {
		ComDocument doc = new ComDocument();
		// A ComDocument is returned where the interface declares Collection2, so the caller sees
		// only the Collection2 view of the object the native call writes.
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{first, second, third, fourth, doc == null ? PTR_NULL : new Pointer(doc)});
		return doc;
	}

	@Override
	public Collection2 getCollection() throws ComException {
		ComDocument doc = new ComDocument();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{doc == null ? PTR_NULL : new Pointer(doc)});
		return doc;
	}

	@Override
	public void setName(BStr bStr) throws ComException {
		// A null name is sent as a null pointer, so any handling of a missing name happens on the
		// native side.
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
	}

	@Override
	public VariantBool isEmpty() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	protected ComAutomationObject(IUnknownImpl impl) throws ComException {
		// Protected, so outside code must use the public IUnknown or CLSID constructors to attach
		// a wrapper to an existing interface.
		super(impl);
	}

	@Override
	public Int getItemIndex(Int index, BStr bStr) throws ComException {
		Int result = new Int();
		// Unlike getValue, the string here is wrapped in a Pointer rather than a Const, and the
		// Int index is passed by value ahead of it.
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{index, bStr == null ? PTR_NULL : new Pointer(bStr), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IDispatch getDispatch() throws ComException {
		IDispatchImpl impl = new IDispatchImpl();
		// Yields a plain IDispatchImpl for late-bound calls, as opposed to the typed wrappers
		// other getters return.
		invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{impl == null ? PTR_NULL : new Pointer(impl)});
		return impl;
	}

	@Override
	public com.evnorex.com.interop.Workbook getActive() throws ComException {
		Workbook wb = new Workbook();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{wb == null ? PTR_NULL : new Pointer(wb)});
		return wb;
	}

	@Override
	public com.evnorex.com.interop.Workbook getWorkbook(Variant first, Variant second, Variant third, Variant fourth, Variant fifth) throws ComException {
		Workbook wb = new Workbook();
		// Five Variants precede the output pointer here, one more than openWorkbook passes to its
		// slot.
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{first, second, third, fourth, fifth, wb == null ? PTR_NULL : new Pointer(wb)});
		return wb;
	}

	@Override
	public VariantBool isNamed(BStr bStr) throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public Int findIndex(Int index, BStr bStr) throws ComException {
		Int result = new Int();
		// Slot 26 receives the index by value, the string by pointer, and the pointer to result,
		// in that order.
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{index, bStr == null ? PTR_NULL : new Pointer(bStr), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public VariantBool isVisible() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public VariantBool hasItem(BStr bStr) throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ParseMode getMode() throws ComException {
		ParseMode mode = new ParseMode();
		invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{mode == null ? PTR_NULL : new Pointer(mode)});
		return mode;
	}

	@Override
	public VariantBool isRunning() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public VariantBool isProtected() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public BStr getItemName(BStr bStr) throws ComException {
		BStr str = new BStr();
		// Same shape as getValue: a Const input string, or PTR_NULL when bStr is null, followed by
		// the pointer to the new BStr the native side fills.
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), str == null ? PTR_NULL : new Pointer(str)});
		return str;
	}

	@Override
	public void setLocked(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{value});
	}

	@Override
	public Int findItems(Int index, BStr[] names) throws ComException {
		Int result = new Int();
		// The names are packed into one PrimitiveArray so the native side receives them as a
		// single array argument through one pointer.
		PrimitiveArray array = new PrimitiveArray(names);
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{index, array == null ? PTR_NULL : new Pointer(array), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setMode(ParseMode mode) throws ComException {
		// The ParseMode is passed by value, mirroring getMode at slot 21, which reads it back
		// through a pointer.
		invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{mode});
	}

	@Override
	public Int findAll(Int index, BStr[] names) throws ComException {
		Int result = new Int();
		PrimitiveArray array = new PrimitiveArray(names);
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{index, array == null ? PTR_NULL : new Pointer(array), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setAutoSave(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{value});
	}

	@Override
	public void setSaved(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{value});
	}

	@Override
	public BStr getNamed(BStr bStr) throws ComException {
		BStr str = new BStr();
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), str == null ? PTR_NULL : new Pointer(str)});
		return str;
	}

	@Override
	public Pointer getHandle(BStr bStr, Int start, Int end) throws ComException {
		// The result is a Pointer that itself wraps a ComDispatchObject, and a pointer to it is
		// passed, so the native call writes into the referenced object through two levels of
		// indirection.
		Pointer pointer = new Pointer(new ComDispatchObject());
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), start, end, pointer == null ? PTR_NULL : new Pointer(pointer)});
		return pointer;
	}

	@Override
	public void setEnabled(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{value});
	}

	@Override
	public com.evnorex.com.interop.Workbook getWorkbookAt(Variant item) throws ComException {
		Workbook wb = new Workbook();
		// A single Variant selects which workbook slot 18 returns.
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{item, wb == null ? PTR_NULL : new Pointer(wb)});
		return wb;
	}

	@Override
	public VariantBool hasKey(BStr bStr) throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setDirty(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{value});
	}

	/**
	 * Leaves the wrapper unattached; this class likewise creates unattached wrappers of other
	 * types, such as Workbook, and passes them as out parameters for native calls to fill.
	 */
	public ComAutomationObject() {
	}

	@Override
	public VariantBool isOpen() throws ComException {
		VariantBool result = new VariantBool();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IID getIID() {
		// Returns the shared class-level id, independent of which constructor created the
		// instance.
		return INTERFACE_IID;
	}

	public ComAutomationObject(IUnknown unknown) throws ComException {
		// Wraps an interface the caller already holds, leaving attachment to BaseDispatch.
		super(unknown);
	}

	@Override
	public void setReadOnly(VariantBool value) throws ComException {
		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{value});
	}

	@Override
	public ScriptDispatch getScript(Variant first, Variant second, Variant third, Variant fourth) throws ComException {
		FactoryWrapper wrapper = new FactoryWrapper();
		// A FactoryWrapper is filled and returned as the ScriptDispatch the interface declares.
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{first, second, third, fourth, wrapper == null ? PTR_NULL : new Pointer(wrapper)});
		return wrapper;
	}

	public ComAutomationObject(CLSID clsid, IUnknownImpl impl, ClsCtx context) throws ComException {
		// Passes the class id, an existing IUnknownImpl and the class context to the base
		// constructor, which performs the attachment.
		super(clsid, impl, context);
	}

	public ComAutomationObject(CLSID clsid, ClsCtx context) throws ComException {
		// Hands creation to the base constructor using the class id and the class context, which
		// states where the COM object may run.
		super(clsid, context);
	}
}
