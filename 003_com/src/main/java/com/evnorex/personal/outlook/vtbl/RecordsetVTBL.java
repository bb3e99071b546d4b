/*
 * Builds the native virtual table for a row-oriented dispatch interface. After the shared
 * application, class, session and parent getters, it offers row search, row iteration, array
 * extraction, filtering, sorting, column access and an end-of-table flag. Each entry binds a slot
 * to the Java method named in it and returns an HRESULT, with any output written through the
 * pointer at the listed index.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.CollectionDispatch2;
import com.evnorex.personal.outlook.Columns;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.RecordsetDispatch;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Carries no fields; the table is fixed once the constructor has registered its callbacks.
 */
public class RecordsetVTBL extends IDispatchVTBL
{
	/**
	 * Creates the virtual table with the interface's property and method callbacks.
	 * The trailing number of a callback is the index of its return-value parameter.
	 */
	public RecordsetVTBL(CoClassMetaInfo aCoClass)
	{
		// Sets up the IDispatch slots from the coclass metadata; every entry below lands after
		// them in array order.
		super(aCoClass);
		// findRow reads a BStr and writes a CollectionDispatch2 through parameter 1, while
		// findNextRow and getNextRow take no input and so return through parameter 0. getArray
		// reads an Int32 and writes a Variant at index 1. moveToStart has an empty parameter list,
		// so its only result is the HRESULT. restrict reads a BStr and yields a RecordsetDispatch.
		// sort reads a BStr and a Variant and writes no output. Slot order is array order, so none
		// of these entries can be moved without shifting every later slot.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "findRow", new HResult(), new Parameter[]{new BStr(),
																									 new Pointer(new CollectionDispatch2())}, 1),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "findNextRow", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch2())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getArray", new HResult(), new Parameter[]{new Int32(),
																										new Pointer(new Variant())}, 1),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getNextRow", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch2())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getRowCount", new HResult(), new Parameter[]{new Pointer(new Int32())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "moveToStart", new HResult(), new Parameter[]{}),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "restrict", new HResult(), new Parameter[]{new BStr(),
																										   new Pointer(new RecordsetDispatch())}, 1),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "sort", new HResult(), new Parameter[]{new BStr(),
																								  new Variant()}),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getColumns", new HResult(), new Parameter[]{new Pointer(new Columns())},
						0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, "getEndOfTable", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
						0)
		});
	}
}
