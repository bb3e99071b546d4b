/*
 * Declares the dispatch slot table for a collection of views. After the shared getters come count,
 * indexed lookup, add, remove, and the _NewEnum enumerator slot, which returns an IUnknownImpl
 * through a Pointer.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * item takes its key as a Variant and writes an OutlookView2 at index 1. add takes a BStr, a
 * ViewType and a SaveOption, so index 3, its fourth parameter, receives the created view.
 */
public class ViewsVTBL extends IDispatchVTBL
{
	/**
	 * remove takes a Variant and returns only the HRESULT, while getCount writes an Int32 through
	 * its Pointer at index 0.
	 */
	public ViewsVTBL(CoClassMetaInfo metaInf)
	{
		// Superclass setup runs first, so any slots it registers precede getApplication.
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
			new VirtualMethodCallback(this, "getCount", new HResult(),
				new Parameter[]{new Pointer(new Int32())}, 0),
			new VirtualMethodCallback(this, "item", new HResult(),
				new Parameter[]{new Variant(), new Pointer(new OutlookView2())}, 1),
			new VirtualMethodCallback(this, "add", new HResult(),
				new Parameter[]{new BStr(), new ViewType(), new SaveOption(), new Pointer(new OutlookView2())}, 3),
			new VirtualMethodCallback(this, "remove", new HResult(),
				new Parameter[]{new Variant()}),
			new VirtualMethodCallback(this, "_NewEnum", new HResult(),
				new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
		});
	}
}
