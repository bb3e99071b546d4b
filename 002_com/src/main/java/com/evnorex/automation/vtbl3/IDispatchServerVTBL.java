/*
 * Extends the standard IDispatch call table with two slots, one giving back an IDispatch object
 * through a pointer and one a 32-bit integer.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public class IDispatchServerVTBL  extends IDispatchVTBL {
	public IDispatchServerVTBL(final CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// These follow the IUnknown and IDispatch slots that IDispatchVTBL sets up. Swapping them
		// would swap what clients receive.
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
		});
	}
}
