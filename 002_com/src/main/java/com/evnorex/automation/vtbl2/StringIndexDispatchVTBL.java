/*
 * Builds a COM virtual method table with four multi-argument callbacks for a Java-implemented
 * dispatch interface, each declared to return an HRESULT. The constructor gives the coclass
 * metadata to IDispatchVTBL and then appends the callbacks in slot order.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.StateEnumeration;
import com.evnorex.ole.automation.ToggleEnum;
import com.evnorex.ole.automation.ComEnumB;
import unnamed.StringDecryptor;

/**
 * Virtual method table that registers the callbacks of a dispatch interface implemented in Java.
 */
public final class StringIndexDispatchVTBL extends IDispatchVTBL {
	/**
	 * All callbacks are registered inside this constructor.
	 */
	public StringIndexDispatchVTBL(CoClassMetaInfo meta) {
		// Base setup must happen before the custom slots are added.
		super(meta);
    // Where a trailing number is given, it is the index of the Pointer(Variant) parameter, which
    // is the last one in each list. It is 5 for the six-parameter entry, 2 for the three-parameter
    // entry, and 3 for the four-parameter entry. The ApplicationDispatch8 entry takes its only
    // argument by value and passes no index. Adding or removing a parameter means updating that
    // number to match.
    addMembers(
            new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(), new IDispatchImpl(), new Int32(), new StateEnumeration(), new ToggleEnum(), new Pointer(new Variant())}, 5),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new com.evnorex.automation.dispatch2.ApplicationDispatch8()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(), new Int32(), new Pointer(new Variant())}, 2),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(), new Int32(), new ComEnumB(), new Pointer(new Variant())}, 3)});
	}
}
