/*
 * Builds a sixteen-slot vtable on top of IDispatchVTBL, and every callback returns an HResult. It
 * opens with the same four out-only interface-pointer slots as the other tables here. After them
 * come out slots for an Int32, an IUnknownImpl, four IDispatchImpl values and a ComEnumA. There
 * are also input-only slots that take a BStr, a BStr plus a Variant, or a ComEnumA, and one slot
 * that takes no arguments.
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
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation.ComEnumA;
import unnamed.StringDecryptor;

/**
 * Has no fields: the CoClassMetaInfo given to the constructor goes straight to the base table.
 */
public final class DispatchVariantVTBL extends IDispatchVTBL {
	/**
	 * The sixth entry uses index 1 because its Variant at position 0 is an input and the
	 * IDispatchImpl pointer at position 1 receives the result. If parameters are inserted before
	 * that pointer, the index has to move with it.
	 */
	public DispatchVariantVTBL(final CoClassMetaInfo metaInfo) {
		// The inherited slots come first, and addMembers appends after them in array order. Each
		// entry's position therefore fixes its slot, so reordering the list breaks every native
		// caller that expects the later slots.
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
					new Parameter[] {new Variant(), new Pointer(new IDispatchImpl())}, 1),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IUnknownImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}), //$NON-NLS-1$
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new BStr()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new BStr(), new Variant()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new ComEnumA())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new ComEnumA()})
		});
	}
}
