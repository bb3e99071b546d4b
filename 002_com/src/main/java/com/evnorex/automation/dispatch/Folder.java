/*
 * Wraps a COM dispatch interface for an object that reports a row count, takes one Int32 setting
 * and can be activated. It hands back child objects, mostly as DispatchElement wrappers, along
 * with plain IUnknown and IDispatch handles for its owner and parent. Each getter builds an empty
 * wrapper, passes a pointer to it at a fixed vtable slot, and returns it once filled. The slots
 * run from 7 to 21, each used once, and the methods are declared out of slot order, so the number
 * in each call fixes which native member runs.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IComMailItem;
import com.evnorex.ole.automation.ObjectDispatch;
import com.evnorex.ole.automation.Worksheet;
import unnamed.StringDecryptor;

// Each method calls the COM vtable slot given as the first argument; results come back through out pointers.
public final class Folder extends IDispatchImpl implements Worksheet
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

	@Override
	public IUnknown getOwner()
		 throws ComException
	{
		// The result is a bare IUnknownImpl, so callers get only IUnknown's methods from it unless
		// they obtain another interface themselves.
		com.jniwrapper.win32.com.impl.IUnknownImpl result = new com.jniwrapper.win32.com.impl.IUnknownImpl();
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setRow(Int32 sampleCount) throws ComException
	{
		// The Int32 goes in by value with no out pointer, so nothing comes back. It sits at slot
		// 11, between getRangeBounds (10) and getOwner (12).
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
			sampleCount});
	}

	@Override
	public Int32 getRowCount() throws ComException
	{
		Int32 result = new Int32();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IDispatch getDispatch() throws ComException
	{
		// Returns a plain IDispatchImpl rather than a typed wrapper, so the caller has only
		// IDispatch's generic methods on it.
		com.jniwrapper.win32.automation.impl.IDispatchImpl result = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getCells() throws ComException
	{
		// Slot 21 is the highest slot this class uses.
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getRange() throws ComException
	{
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getShapes() throws ComException
	{
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public DispatchWorkbookInterface getPane() throws ComException
	{
		// Slot 7 is the first slot after the seven IUnknown and IDispatch entries. The FolderImpl
		// it fills is returned as DispatchWorkbookInterface, so that class must implement that
		// interface.
		FolderImpl result = new FolderImpl();
		this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void activate() throws ComException
	{
		// An empty parameter array means the call sends no inputs and has no out pointer.
		this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[0]);
	}

	@Override
	public IUnknown getParentApp() throws ComException
	{
		com.jniwrapper.win32.com.impl.IUnknownImpl result = new com.jniwrapper.win32.com.impl.IUnknownImpl();
		this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getRangeBounds(Variant arg1, Variant arg2, Variant arg3, Variant arg4) 
		 throws ComException
	{
		// The four Variants go in the order given, followed by the out pointer. For example, a
		// call with a, b, c and d hands slot 10 five parameters: a, b, c, d, then the pointer to
		// the new DispatchElement.
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
			arg1, arg2, arg3, arg4, result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getItemByVariant(Variant arg1) throws ComException
	{
		DispatchElement result = new DispatchElement();
		// getItemByVariant (slot 14) and getItem (slot 13) share a signature and a result type, so
		// only the slot number distinguishes them.
		this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
			arg1, result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getColumns() throws ComException
	{
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ObjectDispatch getFormat() throws ComException
	{
		// An ItemCollection is filled here and returned as ObjectDispatch.
		ItemCollection result = new ItemCollection();
		this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComMailItem getItem(Variant arg1) throws ComException
	{
		DispatchElement result = new DispatchElement();
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
			arg1, result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	public IID getIID()
	{
		return INTERFACE_ID;
	}

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than IUnknown.
		return new Folder(this);
	}

	public Folder()
	{
	}

	protected Folder(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public Folder(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	/**
	 * Forwards the class id, the outer unknown and the context to the superclass, for creating the
	 * object as part of an aggregate.
	 */
	public Folder(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public Folder(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
