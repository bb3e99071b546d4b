/*
 * Declares four callbacks on top of FlagDispatchVtbl, each returning an HRESULT. The callbacks
 * form a read and a write of an Int32, then a read and a write of a Variant.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public final class SimpleAutomationVTBL extends FlagDispatchVtbl {

	public SimpleAutomationVTBL(CoClassMetaInfo coClassInfo) {
		super(coClassInfo);

		// Only the read slots, idx 0 and idx 2, take a Pointer, and their trailing 0 marks it as
		// the output argument.
		addMembers(new VirtualMethodCallback[] {
				// idx 0
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new Int32()) }, 0),
				// idx 1
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Int32() }),
				// idx 2
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new Variant()) }, 0),
				// idx 3
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Variant() }),
		});
	}
}
