/*
 * Registers thirteen HResult callback slots after the inherited IDispatch table, starting with the
 * same four out-only interface-pointer slots as the other tables. Most of the later slots return a
 * DocumentDispatch11 through a pointer. They reach it with no inputs, with one Variant, or with a
 * BStr and two Variants. The last slot takes two Variants and passes nothing back through its
 * arguments.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch11;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

/**
 * Has no fields; the whole layout lives in the array passed to addMembers.
 */
public final class EnumDispatchVTBL extends IDispatchVTBL {
	/**
	 * The eighth entry's out index is 3: BStr, Variant and Variant fill positions 0 to 2 as
	 * inputs, and the DocumentDispatch11 pointer at position 3 receives the result. The sixth
	 * entry uses index 1 for the same reason, with one Variant before its pointer.
	 */
	public EnumDispatchVTBL(final CoClassMetaInfo metaInfo) {
		// The base constructor must finish before addMembers appends. From then on, array order is
		// slot order, so inserting an entry anywhere shifts every entry after it.
		super(metaInfo);
		// Callbacks in vtable order; a trailing index marks the out parameter.
		addMembers(new VirtualMethodCallback[] {
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new ContainerDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new CollectionObject())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new ComDispatchObject())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new Int32())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Variant(), new Pointer(new DocumentDispatch11())}, 1),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IUnknownImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new BStr(), new Variant(), new Variant(),
							new Pointer(new DocumentDispatch11())}, 3),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DocumentDispatch11())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DocumentDispatch11())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DocumentDispatch11())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DocumentDispatch11())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Variant(), new Variant()})
		});
	}
}
