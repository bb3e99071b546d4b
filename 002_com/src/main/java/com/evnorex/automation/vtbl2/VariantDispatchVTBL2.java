/*
 * Builds a COM virtual method table with eight custom callbacks for a Java-implemented dispatch
 * interface, each declared to return an HRESULT. After IDispatchVTBL is set up from the coclass
 * metadata, the constructor appends five single-pointer entries. These are followed by two
 * two-argument entries ending in a ShapeImpl pointer and one entry that takes a Variant by value.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch2.ShapeImpl;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

/**
 * Virtual method table that registers the callbacks of a dispatch interface implemented in Java.
 */
public final class VariantDispatchVTBL2 extends IDispatchVTBL {
	/**
	 * All callbacks are created and registered here from the supplied metadata.
	 */
	public VariantDispatchVTBL2(CoClassMetaInfo meta) {
		// Base setup comes first so the custom slots follow it.
		super(meta);
    // The number passed with each entry is the position of its Pointer parameter. It is 0 for the
    // one-parameter entries, and 1 when a Variant or IDispatchImpl argument comes first and the
    // Pointer(ShapeImpl) second. The last entry has no Pointer and passes no index. Array position
    // is the slot number, so entries must stay in interface order.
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
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Variant(), new Pointer(new ShapeImpl())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new IDispatchImpl(), new Pointer(new ShapeImpl())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Variant()})});
	}
}
