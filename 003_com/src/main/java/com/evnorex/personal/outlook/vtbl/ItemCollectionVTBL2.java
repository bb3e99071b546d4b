/*
 * Builds the native virtual table for a minimal collection dispatch interface: application, class,
 * session and parent getters, a count, and lookup by Variant. Each entry is bound to the Java
 * method named in it and returns an HRESULT.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ItemCollectionVTBL2 extends IDispatchVTBL
{

	/**
	 * Creates the virtual table with the interface's property and method callbacks.
	 * The trailing number of a callback is the index of its return-value parameter.
	 */
	public ItemCollectionVTBL2(CoClassMetaInfo aCoClass)
	{
		// Creates the IDispatch slots that precede these six entries.
		super(aCoClass);
		// Unlike the other collection tables here, item hands back a plain IDispatchImpl rather
		// than a specific wrapper type, so the caller receives a generic dispatch pointer through
		// parameter 1. Entries follow the IDispatch slots in array order, so any later members
		// must be appended after these six.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new com.jniwrapper.win32.automation.types.Variant(),
																new Pointer(new IDispatchImpl())}, 1)
		});
	}
}
