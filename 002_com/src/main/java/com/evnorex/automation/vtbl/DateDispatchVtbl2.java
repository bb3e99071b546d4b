/*
 * Describes to the JNIWrapper COM server layer the native layout of one dispatch interface, as a
 * vtable class whose constructor lists 27 callbacks in slot order, each with an HRESULT return and
 * a typed parameter signature. The table is built from the metadata of the coclass that exposes it
 * and fills itself in through addMembers during construction, so a finished instance already
 * carries its whole member list. Most entries take a single out pointer through which a value is
 * handed back. The Parameter objects stand for the native argument types, and their classes decide
 * how each argument is marshaled.
 */
package com.evnorex.automation.vtbl;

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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

/**
 * Final, so the array in the constructor is the whole of the layout this type adds to the
 * IDispatchVTBL base.
 */
public final class DateDispatchVtbl2 extends IDispatchVTBL {

	/**
	 * objectClass is the metadata of the coclass whose instance will serve these calls; it is only
	 * handed to the base constructor, and every callback below names this table as its owner.
	 */
	public DateDispatchVtbl2(CoClassMetaInfo objectClass) {
		// The base part has to be set up before addMembers can register anything against it, and
		// Java requires the super call to come first in any case.
		super(objectClass);
		// Entries are positional: array order is method order in the native vtable, which COM
		// callers reach by offset, so inserting or removing one shifts every later slot. Where a
		// trailing number is given it equals the index of the Pointer parameter, 1 for {Int32,
		// Pointer(Variant)} and 0 for a lone pointer, while pointer-free entries such as {BStr} or
		// Parameter[0] omit it. A Pointer(BStr) read followed by a BStr write matches the COM
		// property get and put shape. The last two both return a Date through a pointer.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(
								new IDispatchImpl()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(
								new IDispatchImpl()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(
								new IDispatchImpl()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new BStr()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new BStr() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new BStr()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new IUnknownImpl()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new BStr()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Int32() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[0]),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new BStr() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new BStr()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new BStr() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Variant()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Variant() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Int32(),
								new Pointer(new Variant()) },
						1),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Int32(), new Variant() }),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new com.evnorex.automation.dispatch.ComDispatchObject()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new IUnknownImpl()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Int32()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Date()) },
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new Date()) },
						0) });
	}
}
