/*
 * Registers a table that adds no callbacks of its own to what DispatchCallbackVTBL provides.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public final class EmptyCoVTBL extends DispatchCallbackVTBL {
	public EmptyCoVTBL(CoClassMetaInfo coClassInfo) {
		super(coClassInfo);
		addMembers(new VirtualMethodCallback[]{});
	}
}
