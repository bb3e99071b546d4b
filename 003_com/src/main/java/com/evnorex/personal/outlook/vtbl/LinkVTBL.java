/*
 * Supplies the COM virtual table for a link object, routing native calls through JNIWrapper
 * callbacks to Java methods named in each entry. Besides read-only access to the application,
 * class, session and parent objects, the table exposes a name that can be read and written, a
 * target read as a Variant, and an icon that is set from a Variant.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class LinkVTBL extends IDispatchVTBL {

	public LinkVTBL(CoClassMetaInfo metaInfo) {
		super(metaInfo);
		// Every getter's only parameter is a Pointer at position 0, and the trailing 0 marks it as
		// the out value. getTarget and setIcon are not a pair: one reads the target, the other
		// writes the icon. Entry order fixes slot positions for native callers.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication",
					new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty",
					new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
			
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession",
					new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {new BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getTarget", new HResult(), new Parameter[] {new Pointer(new Variant())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setIcon", new HResult(), new Parameter[] {new Variant()})
		});
	}
}
