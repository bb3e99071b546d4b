/*
 * Builds the COM virtual method table for a settings object with two flags, read-only and
 * suppress-attachments, each exposed as a getter and setter pair.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class SettingsVTBL extends IDispatchVTBL
{
	public SettingsVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// Flags cross the boundary as one-byte Int8 values. Getters write through a Pointer and
		// setters take the value directly. The getter-then-setter order is part of the slot
		// layout.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getReadOnly", new HResult(), new Parameter[] { new Pointer(new Int8()) }, 0),
			new VirtualMethodCallback(this, "setReadOnly", new HResult(), new Parameter[] { new Int8() }),
			new VirtualMethodCallback(this, "getSuppressAttachments", new HResult(), new Parameter[] { new Pointer(new Int8()) }, 0),
			new VirtualMethodCallback(this, "setSuppressAttachments", new HResult(), new Parameter[] { new Int8() })
		});
	}
}
