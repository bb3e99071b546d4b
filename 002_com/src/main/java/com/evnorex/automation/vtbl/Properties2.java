/*
 * Adds two callbacks after the IDispatch slots of IDispatchVTBL: one returns an Int32 through a
 * Pointer at index 0, and the other maps an Int32 input to an Int32 written through the Pointer at
 * index 1.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public final class Properties2 extends IDispatchVTBL {

	public Properties2(CoClassMetaInfo coClassInfo) {
		super(coClassInfo);

		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Int32(), new Pointer(new Int32()) }, 1)
		});
	}

}
