/*
 * Builds a COM virtual method table for a Java-implemented dispatch interface whose custom part is
 * six pairs of slots over 8-bit integers, 32-bit integers and dispatch objects. The constructor
 * passes the coclass metadata to IDispatchVTBL and then registers twelve callbacks in a fixed
 * order, each declared to return an HRESULT to the native caller.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

/**
 * Virtual method table that registers the callbacks of a dispatch interface implemented in Java.
 */
public final class BasicDispatchVTBL extends IDispatchVTBL {
	/**
	 * Takes the coclass metadata for the Java object served through this table; all callbacks are
	 * created and registered inside this constructor.
	 */
	public BasicDispatchVTBL(CoClassMetaInfo meta) {
		// Runs first, as Java requires, so the base class builds its own part of the table from
		// the metadata before the custom slots below are added.
		super(meta);
    // Array order fixes each callback's slot position, so it must follow the interface's declared
    // method order; inserting or swapping an entry shifts every later slot. Entries come in pairs,
    // the usual shape of a COM property get/put pair: the first takes a Pointer to the type and
    // passes 0, the index of that Pointer in its one-element parameter array, and the second takes
    // the same type by value, for example Pointer(Int8) with 0 followed by Int8. Each callback's
    // name comes from StringDecryptor.decrypt.
    addMembers(
            new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int8())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int8()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int8())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int8()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new IDispatchImpl()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()})});
	}
}
