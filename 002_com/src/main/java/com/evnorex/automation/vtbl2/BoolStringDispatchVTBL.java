/*
 * Builds a COM virtual method table for a Java-implemented dispatch interface with nine custom
 * callbacks, each declared to return an HRESULT. The constructor passes the coclass metadata to
 * IDispatchVTBL and then registers the callbacks in slot order. The order is four pointer-only
 * slots for dispatch-style objects, a VariantBool pointer/value pair, a lone PropertyObject
 * pointer, and a BStr pointer/value pair.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.PropertyObject;
import unnamed.StringDecryptor;

/**
 * Virtual method table that registers the callbacks of a dispatch interface implemented in Java.
 */
public final class BoolStringDispatchVTBL extends IDispatchVTBL {
	/**
	 * All registration happens in this constructor, using the supplied coclass metadata.
	 */
	public BoolStringDispatchVTBL(CoClassMetaInfo meta) {
		// Runs before addMembers so the base part of the table exists before the custom slots are
		// added.
		super(meta);
    // Order is binding because COM slots are positional. The first four entries each take one
    // Pointer and pass 0, the index of that Pointer in the parameter array, and have no by-value
    // partner. VariantBool and BStr each appear as a pointer entry followed by a by-value entry of
    // the same type. The PropertyObject pointer entry has no by-value partner either.
    addMembers(
            new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new CollectionObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new PropertyObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()})});
	}
}
