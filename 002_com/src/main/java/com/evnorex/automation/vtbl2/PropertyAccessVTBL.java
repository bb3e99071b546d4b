/*
 * Appends twenty-three HResult callbacks to the IDispatch table and, unlike the other tables here,
 * does not start with the four interface-pointer slots. Almost every type appears as an
 * out-pointer slot followed immediately by an in slot of the same type. This happens twice for
 * BStr, four times for VariantBool, twice for DispatchImplBase, and once each for Field2, Header
 * and ViewOptions. The DispatchImplFinal slot is out-only and sits just before the first
 * DispatchImplBase pair.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.ole.automation2.Field2;
import com.evnorex.ole.automation2.Header;
import com.evnorex.ole.automation2.ViewOptions;
import unnamed.StringDecryptor;

/**
 * Has no fields; everything it defines is the member list the constructor hands to addMembers.
 */
public final class PropertyAccessVTBL extends IDispatchVTBL {
	/**
	 * Each out slot wraps its type in a Pointer and marks it with index 0, while the matching in
	 * slot passes a bare prototype of the same type. The native caller selects a callback by its
	 * position, not its type. Reordering a pair, or separating its two halves, therefore changes
	 * which callback answers each call.
	 */
	public PropertyAccessVTBL(final CoClassMetaInfo metaInfo) {
		// The base constructor creates the inherited slots first, and addMembers then appends
		// these entries strictly in array order. Adding a slot anywhere but the end moves every
		// later slot.
		super(metaInfo);
		// Callbacks in vtable order; a trailing index marks the out parameter.
		addMembers(new VirtualMethodCallback[] {
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new BStr()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new VariantBool()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new BStr()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new VariantBool()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DispatchImplFinal())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DispatchImplBase())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new DispatchImplBase()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new Field2())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Field2()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new VariantBool()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new Header())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Header()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new DispatchImplBase())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new DispatchImplBase()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new ViewOptions())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new ViewOptions()}),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), //$NON-NLS-1$
					new Parameter[] {new VariantBool()})
		});
	}
}
