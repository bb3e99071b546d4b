/*
 * Builds the native method table for a COM object served through JNIWrapper's IDispatch server
 * support. The constructor hands the class meta information to the IDispatch base table and then
 * registers ten more callbacks, each reporting an HRESULT to the caller. The first six only hand
 * an object back through an output pointer: a container, constants, a dispatch object, a plain
 * IDispatchImpl, a border style and a collection. The last four form two pairs, a BStr and an
 * Int32, each read through a pointer and then set by value.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.BorderStyleEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.CollectionDispatch;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * Virtual table for dispatch handler methods. Method names are decoded
 * with {@link StringDecryptor}.
 */
public final class DispatchHandlerTable extends IDispatchVTBL {
	/**
	 * Only the base constructor reads the meta information, and the class adds no fields, so the
	 * table is fully described by the base members plus the entries registered below.
	 */
	public DispatchHandlerTable(CoClassMetaInfo meta) {
		super(meta);

		// Position in this array is the vtable slot a COM client calls by, so moving or removing
		// an entry shifts every later slot; for example, dropping the BStr output entry would send
		// a client calling that slot to the BStr input callback, which takes a value where the
		// client passes a pointer. Each entry's name comes from a StringDecryptor.decrypt call
		// made while the table is built.
		addMembers(new VirtualMethodCallback[]{
				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new OfficeConstants())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new ComDispatchObject())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new IDispatchImpl())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new BorderStyleEnumeration())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new CollectionDispatch())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new BStr())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new BStr()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new Int32())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Int32()}) // input
		});
	}
}
