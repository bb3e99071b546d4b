/*
 * Defines the native method table for a COM object built on JNIWrapper's Windows COM layer, so
 * that calls made through the object's interface pointer reach Java callbacks. The constructor
 * lists twenty-four callbacks in slot order. Each callback returns an HRESULT and declares its
 * native argument types through JNIWrapper parameter objects. Clients reach a method by its
 * position in the table, so the array order is the binary contract with any caller compiled
 * against this interface.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.AutomationObject;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;
import com.evnorex.automation.vtbl2.AutomationDispatchVTBL;

/**
 * Declared final, so no subclass can append slots after the twenty-four registered here.
 */
public final class Application extends AutomationDispatchVTBL {
	public Application(CoClassMetaInfo coClassInfo) {
		// Java requires this call to run first, so the superclass sets up its part of the table
		// before these entries are added; the idx comments count positions within this array only.
		super(coClassInfo);

		// In every entry the trailing number equals the index of its one Pointer parameter, such
		// as 0 for idx 1 and its Pointer to a BStr. Entries with no Pointer omit that number, such
		// as idx 2 or idx 10, which takes no arguments. Neighbours often pair a Pointer to a type
		// with that type by value: BStr at 1/2, 3/4, 5/6 and 12/13, Int32 at 7/8, Variant at 14/15
		// and VariantBool at 19/20. Inserting, removing or reordering an entry shifts every later
		// slot.
		addMembers(new VirtualMethodCallback[] {
				// idx 0
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase()) }, 0),
				// idx 1
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				// idx 2
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new BStr() }),
				// idx 3
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				// idx 4
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new BStr() }),
				// idx 5
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				// idx 6
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new BStr() }),
				// idx 7
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				// idx 8
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Int32() }),
				// idx 9
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new AutomationObject()) }, 0),
				// idx 10
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { }),
				// idx 11
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new BStr() }),
				// idx 12
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				// idx 13
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new BStr() }),
				// idx 14
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Variant()) }, 0),
				// idx 15
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Variant() }),
				// idx 16
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				// idx 17
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase()) }, 0),
				// idx 18
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),
				// idx 19
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				// idx 20
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new VariantBool() }),
				// idx 21
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				// idx 22
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
				// idx 23
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Date()) }, 0)
		});
	}

}
