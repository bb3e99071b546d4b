/*
 * Builds the native virtual table through which a COM client reaches a collection-style dispatch
 * interface. Each entry binds one slot to the Java method named in it and reports status as an
 * HRESULT. Beyond the shared application, class, session and parent getters and a count, the table
 * offers lookup by Variant and first, last, next and previous navigation, and each of these hands
 * back an Element2 through an out pointer.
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
import com.evnorex.personal.outlook.api.Element2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionNavigationVTBL extends IDispatchVTBL
{
	/**
	 * Creates the virtual table with the interface's property and method callbacks.
	 * The trailing number of a callback is the index of its return-value parameter.
	 */
	public CollectionNavigationVTBL(CoClassMetaInfo aCoClass)
	{
		// The base constructor takes the coclass metadata and sets up the IDispatch slots that
		// these entries follow.
		super(aCoClass);
		// Array order is slot order, so reordering or inserting an entry shifts every later slot
		// that clients call by. item reads its Variant key from parameter 0 and writes the
		// Element2 through parameter 1, which is why its return index is 1 while every
		// single-pointer getter uses 0.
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
																new Pointer(new Element2())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[]{new Pointer(new Element2())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[]{new Pointer(new Element2())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[]{new Pointer(new Element2())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[]{new Pointer(new Element2())},
				0)
		});
	}
}
