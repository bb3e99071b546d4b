/*
 * Builds the native call table for a COM server object, so that calls made by COM clients through
 * the object's interface pointer reach Java code. The constructor first lets the superclass set up
 * its part, then appends one VirtualMethodCallback for each interface method. Each entry declares
 * an HRESULT result and the native types of its arguments. Entries are placed in array order, so
 * that order must stay in step with the interface's method order as clients compile against it.
 * The class keeps no fields of its own; any shared state lives in the superclass.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.com.interop.DataDirection;
import com.evnorex.com.interop.ItemType;
import com.evnorex.automation.ComDocument;
import com.evnorex.integration.win32.com.interop.types.Workbook;
import unnamed.StringDecryptor;

/**
 * Declared final, so the slot list ends with the entries added in the constructor and no subclass
 * can append further slots after them.
 */
public final class AutomationVTBL extends ConfigSource {


	/**
	 * The CoClassMetaInfo is passed to the superclass unchanged. This constructor adds no check of
	 * its own, so whatever it receives, null included, goes straight to super, and the entries
	 * below are always built from the same fixed list whatever the argument.
	 */
	public AutomationVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Java requires this call first. Any entries the superclass registers therefore come
        // before the ones appended below, which keeps the appended slots after them.
        super(coClassMetaInfo);
        // Entries take slots in array order, so inserting, dropping or moving one shifts every
        // later slot and routes native calls to the wrong method. Every entry returns an HResult,
        // and its Parameter array lists the native argument types. A trailing number is present
        // exactly when a Pointer argument is, and it equals that Pointer's index: 0 for a lone
        // Pointer, and 2 for the Variant, Variant, Pointer-to-ComDocument entries. A Pointer entry
        // followed by a plain entry of the same type, such as BStr, matches the COM property
        // get/put shape, with the getter writing through the pointer and the setter taking the
        // value. Empty arrays mean no arguments.
        addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Variant(), new Variant(), new Pointer(new ComDocument())}, 2),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Variant(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Variant(), new Variant(), new Pointer(new ComDocument())}, 2),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new DataDirection())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new DataDirection(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Workbook())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new ItemType())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int(),}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
		});

	}


}
