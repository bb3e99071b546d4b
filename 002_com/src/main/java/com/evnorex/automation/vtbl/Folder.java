/*
 * Builds a method table directly on JNIWrapper's IDispatchVTBL, so the six callbacks here follow
 * the IDispatch slots that class provides. The callbacks take Int32 and Variant arguments and
 * return values through Pointers.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.DocumentObject;
import unnamed.StringDecryptor;

public final class Folder extends IDispatchVTBL {
	public Folder(CoClassMetaInfo coClassInfo) {
		super(coClassInfo);

		// idx 0 and idx 4 take an input and then an output Pointer, hence index 1. idx 2, 3 and 5
		// take only values and return nothing but the HRESULT.
		addMembers(new VirtualMethodCallback[] {
				// idx 0
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Int32(), new Pointer(new DocumentObject()) }, 1),
				// idx 1
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				// idx 2
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Variant() }),
				// idx 3
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Variant() }),
				// idx 4
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Variant(), new Pointer(new Int32()) }, 1),
				// idx 5
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
						new HResult(), new Parameter[] { new Variant(), new Int32() }),
		});
	}
}
