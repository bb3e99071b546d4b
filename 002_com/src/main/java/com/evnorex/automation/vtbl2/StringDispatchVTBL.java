/*
 * Builds a COM virtual method table for a Java-implemented dispatch interface with nine custom
 * callbacks, each declared to return an HRESULT. Unlike the paired tables in this package, eight
 * entries take a single Pointer at index 0 and none takes an argument by value. The final entry
 * takes no parameters. The constructor hands the coclass metadata to IDispatchVTBL before
 * appending the callbacks in slot order.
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
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.FontObject;
import unnamed.StringDecryptor;

/**
 * Virtual method table that registers the callbacks of a dispatch interface implemented in Java.
 */
public final class StringDispatchVTBL extends IDispatchVTBL {
	/**
	 * Registers every callback during construction from the supplied metadata.
	 */
	public StringDispatchVTBL(CoClassMetaInfo meta) {
		// The base slots are set up first, and the entries below follow them.
		super(meta);
    // The two consecutive Pointer(BStr) entries have identical signatures, so only their position
    // tells the slots apart; reordering them changes which callback answers each native call. The
    // first four entries repeat the pointer-only layout used by several other tables in this
    // package.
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
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new FontObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0])});
	}
}
