/*
 * Describes the native v-table of a smaller dispatch interface and maps its slots to Java
 * callbacks through the JNIWrapper COM server layer. The constructor passes the co-class metadata
 * to IDispatchVTBL and then appends eight entries in one addMembers call, and their order fixes
 * slot order. They come as three pointer-out and value-in pairs, for VariantBool, DispatchImplBase
 * and ErrorCode, followed by two Int32 results handed out through pointers.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.ole.automation2.ErrorCode;
import unnamed.StringDecryptor;

/**
 * Virtual table (v-table) layout for a COM dispatch interface.
 */
public final class ExtendedDispatchVtbl extends IDispatchVTBL {
	public ExtendedDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// Keep each value-in entry directly after its pointer-out partner and add new entries only
		// at the end. Moving any entry shifts every later slot and breaks clients built against
		// the current layout.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new Pointer(new VariantBool())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new Pointer(new DispatchImplBase())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new DispatchImplBase()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new Pointer(new ErrorCode())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new ErrorCode()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new Pointer(new Int32())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),new Parameter[]{new Pointer(new Int32())}, 0),
		});
	}
}
