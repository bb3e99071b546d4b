/*
 * Builds the native virtual table for a dispatch interface over RecipientWrapper items: the shared
 * application, class, session and parent getters, a count, lookup by Variant, add by BStr, remove
 * by Int32, and a resolveAll call that yields a VariantBool. Each entry binds one slot to the Java
 * method named in it and returns an HRESULT.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.RecipientWrapper;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionVTBL4 extends IDispatchVTBL
{

	/**
	 * Creates the virtual table with the interface's property and method callbacks.
	 * The trailing number of a callback is the index of its return-value parameter.
	 */
	public CollectionVTBL4(CoClassMetaInfo aCoClass)
	{
		// Lays down the IDispatch slots from the coclass metadata before the members below are
		// appended after them.
		super(aCoClass);
		// Entries become slots in array order, so they must not be reordered. add reads the BStr
		// at parameter 0 and writes the resulting RecipientWrapper through parameter 1. remove
		// gives no return index because its Int32 is input only, so its sole result is the
		// HRESULT.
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
																new Pointer(new RecipientWrapper())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(),
																				  new Pointer(new RecipientWrapper())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Int32()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "resolveAll", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
				0)
		});
	}
}
