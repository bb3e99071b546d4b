/*
 * Declares the dispatch slot table for a view object. It holds the shared getters and the view
 * actions apply, copy, delete, reset and save. It also holds the read-write Language,
 * LockUserChanges, Name, XML and Filter properties, the read-only SaveOption, Standard and
 * ViewType properties, and goToDate. Each entry routes a slot to the Java method of that name.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Every entry returns an HResult, and the action methods other than copy take no arguments and
 * produce nothing else. copy is the only action with a result: it takes a BStr and a SaveOption,
 * and index 2 marks its third parameter, the Pointer to OutlookView2, as where the copied view is
 * written.
 */
public class ViewVTBL2 extends IDispatchVTBL
{
	/**
	 * Setters here mirror their getters: the getter wraps the type in a Pointer with output index
	 * 0, and the setter passes the same type by value with no index. For example, getFilter and
	 * setFilter both use BStr. goToDate is the only entry that takes a Date.
	 */
	public ViewVTBL2(CoClassMetaInfo metaInf)
	{
		// Keep this as the first call. Entries appended after it occupy slots in array order, so
		// inserting a method anywhere but the end moves every later one.
		super(metaInf);

		// the trailing index marks the parameter that receives the return value
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback(this, "getApplication", new HResult(),
				new Parameter[]{new Pointer(new OutlookApplication())}, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(),
				new Parameter[]{new Pointer(new ClassProperty())}, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(),
				new Parameter[]{new Pointer(new SessionObject())}, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(),
				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, "apply", new HResult(),
				new Parameter[]{}),
			new VirtualMethodCallback(this, "copy", new HResult(),
				new Parameter[]{new BStr(), new SaveOption(), new Pointer(new OutlookView2())}, 2),
			new VirtualMethodCallback(this, "delete", new HResult(),
				new Parameter[]{}),
			new VirtualMethodCallback(this, "reset", new HResult(),
				new Parameter[]{}),
			new VirtualMethodCallback(this, "save", new HResult(),
				new Parameter[]{}),
			new VirtualMethodCallback(this, "getLanguage", new HResult(),
				new Parameter[]{new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, "setLanguage", new HResult(),
				new Parameter[]{new BStr()}),
			new VirtualMethodCallback(this, "getLockUserChanges", new HResult(),
				new Parameter[]{new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, "setLockUserChanges", new HResult(),
				new Parameter[]{new VariantBool()}),
			new VirtualMethodCallback(this, "getName", new HResult(),
				new Parameter[]{new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, "setName", new HResult(),
				new Parameter[]{new BStr()}),
			new VirtualMethodCallback(this, "getSaveOption", new HResult(),
				new Parameter[]{new Pointer(new SaveOption())}, 0),
			new VirtualMethodCallback(this, "getStandard", new HResult(),
				new Parameter[]{new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, "getViewType", new HResult(),
				new Parameter[]{new Pointer(new ViewType())}, 0),
			new VirtualMethodCallback(this, "getXML", new HResult(),
				new Parameter[]{new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, "setXML", new HResult(),
				new Parameter[]{new BStr()}),
			new VirtualMethodCallback(this, "goToDate", new HResult(),
				new Parameter[]{new Date()}),
			new VirtualMethodCallback(this, "getFilter", new HResult(),
				new Parameter[]{new Pointer(new BStr())}, 0),
			new VirtualMethodCallback(this, "setFilter", new HResult(),
				new Parameter[]{new BStr()}),
		});
	}
}
