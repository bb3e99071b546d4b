/*
 * Builds the native virtual table for a collection dispatch interface whose items are ActionGroup
 * objects. It provides the shared application, class, session and parent getters, a count, lookup
 * by Variant, add and remove. Each entry binds a slot to the Java method named in it and returns
 * an HRESULT.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ActionGroup;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class FieldCollectionVTBL extends IDispatchVTBL
{
	/**
	 * Creates the virtual table with the interface's property and method callbacks.
	 * The trailing number of a callback is the index of its return-value parameter.
	 */
	public FieldCollectionVTBL(CoClassMetaInfo aCoClass)
	{
		// Sets up the IDispatch slots from the coclass metadata; the entries below follow them.
		super(aCoClass);
		// Order here is slot order after the IDispatch entries. add is the only three-parameter
		// entry: a BStr, a Variant, then the out pointer, so its return index is 2. remove takes a
		// Variant, unlike the Int32 used by the RecipientWrapper collection table, and writes no
		// output.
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
																new Pointer(new ActionGroup())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(),
																				  new com.jniwrapper.win32.automation.types.Variant(),
																				  new Pointer(new ActionGroup())},
				2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new com.jniwrapper.win32.automation.types.Variant()})
		});
	}
}
