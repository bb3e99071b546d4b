/*
 * Wraps one COM automation interface, making one direct vtable call per method. Inputs go in as
 * Const parameters or as Variants. Results are written by the native side into a freshly made
 * wrapper passed by Pointer, and that wrapper is returned. The three add overloads share two
 * slots: slot 13 for interface and array arguments, and slot 12 for a Variant. setItem at slot 14
 * takes input only and returns nothing. Slot numbers must match the interface's declared method
 * order, because a wrong number calls a different method.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

// COM automation wrapper; each call goes through the interface's numbered vtable slot.
public final class NodeListDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.IItemCollection2, com.evnorex.ole.automation2.NodeList, com.evnorex.ole.automation2.Properties2
{
	@Override
	public com.evnorex.ole.automation2.ItemApi add(final IDispatch argItem1) throws ComException {
		// Each add call makes a new ShapeImpl for the result, so two calls never share a returned
		// object.
		final ShapeImpl local = new ShapeImpl();
		// Slot 13 receives the interface as a read-only input followed by the out-pointer. A null
		// argument is sent as a null pointer.
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { 
			(argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)), 
			(local == null) ? PTR_NULL : new Pointer((Parameter)local)
		});
		return (com.evnorex.ole.automation2.ItemApi)local;
	}

	@Override
	public com.evnorex.ole.automation2.ItemApi add(final IDispatch[] array) throws ComException {
		final ShapeImpl local = new ShapeImpl();
		// Packs the array into one ComplexArray so that it travels through the same slot 13 as the
		// single-interface overload.
		final com.jniwrapper.ComplexArray argItem1 = new ComplexArray((com.jniwrapper.Parameter[])array);
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { 
			(argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)), 
			(local == null) ? PTR_NULL : new Pointer((Parameter)local)
		});
		return (com.evnorex.ole.automation2.ItemApi)local;
	}

	@Override
	public IDispatch getParent() throws ComException {
		final com.jniwrapper.win32.automation.impl.IDispatchImpl local = new IDispatchImpl();
		// The parent is filled into a generic IDispatchImpl and is typed only as IDispatch.
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (IDispatch)local;
	}

	@Override
	public Object clone() {
		// Resolves to the protected IUnknownImpl constructor, because that overload is more
		// specific than the public IUnknown one.
		return new NodeListDispatch(this);
	}

	@Override
	public com.evnorex.ole.automation2.Document5 getDocument() throws ComException {
		final ComDispatchObject local = new ComDispatchObject();
		// Slot 9 fills a ComDispatchObject, which is returned typed as Document5.
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.Document5)local;
	}

	@Override
	public CollectionObject getConstants() throws ComException {
		final CollectionObject local = new CollectionObject();
		// Slot 8 writes into a new CollectionObject, which is then returned.
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public Int32 getCount() throws ComException {
		final com.jniwrapper.Int32 local = new Int32();
		// Slot 11 stores the count in a new Int32 on each call, so the value reflects that moment
		// and is not updated afterwards.
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException {
		final ContainerDispatchImpl local = new ContainerDispatchImpl();
		// Slot 7 is the first slot past IUnknown's three methods and IDispatch's four.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.ItemApi add(final Variant argItem1) throws ComException {
		final ShapeImpl local = new ShapeImpl();
		// Slot 12 takes the Variant unwrapped as its first argument and writes the result into
		// local.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { argItem1, (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.ItemApi)local;
	}

	@Override
	public void setItem(final Variant argItem1) throws ComException {
		// Slot 14 has a single input and no out-pointer, so nothing comes back except a possible
		// ComException.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { argItem1 });
	}

	/**
	 * Leaves the wrapper unattached until something binds a COM reference to it.
	 */
	public NodeListDispatch() {}

	/**
	 * Passes the class id and context to the base constructor so that a new COM object is created
	 * rather than an existing one wrapped.
	 */
	public NodeListDispatch(final CLSID argItem1, final ClsCtx argItem2) throws ComException {
		super(argItem1, argItem2);
	}

	public NodeListDispatch(final CLSID argItem1, final IUnknownImpl argItem2, final ClsCtx argItem3) throws ComException {
		super(argItem1, argItem2, argItem3);
	}

	protected NodeListDispatch(final IUnknownImpl argItem1) throws ComException {
		super(argItem1);
	}

	/**
	 * Wraps a reference that is already held, such as one obtained from another interface.
	 */
	public NodeListDispatch(final IUnknown argItem1) throws ComException {
		super(argItem1);
	}

	/**
	 * Returns the static interfaceId shared by all instances.
	 */
	public IID getIID() {
		return NodeListDispatch.interfaceId;
	}

	public static final String classIdText = StringDecryptor.decrypt("");
	/**
	 * Parsed from the text returned by StringDecryptor.decrypt when the class loads. A failure in
	 * either call prevents the class from initializing.
	 */
	private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
}
