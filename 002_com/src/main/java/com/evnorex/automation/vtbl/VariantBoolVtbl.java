/*
 * Adds two callbacks to the AutomationObject layout, both reporting an HRESULT. One takes a
 * VariantBool and returns an AutomationProxy through the out pointer at index 1, and the other
 * returns StateFlags through the pointer at index 0.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.StateFlags;
import unnamed.StringDecryptor;

public final class VariantBoolVtbl extends AutomationObject {

	public VariantBoolVtbl(CoClassMetaInfo objectClass) {
		super(objectClass);
		// The order of these two entries fixes their slot positions in the native table.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] {
								new VariantBool(),
								new Pointer(
										new com.evnorex.automation.dispatch.AutomationProxy()) },
						1),
				new CoInterfaceVTBL.VirtualMethodCallback(
						this,
						StringDecryptor.decrypt(""),
						new HResult(),
						new Parameter[] { new Pointer(new StateFlags()) },
						0) });
	}
}
