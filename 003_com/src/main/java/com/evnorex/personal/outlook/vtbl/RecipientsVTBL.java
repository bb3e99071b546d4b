/*
 * Exposes a small COM collection: the same four leading getters as the other tables, a count,
 * lookup and add by Variant, and removal by Int32 index.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class RecipientsVTBL extends IDispatchVTBL {
	
	/**
	 * item and add both take a Variant at position 0 and return an IDispatchImpl through the
	 * pointer at index 1. remove takes only an Int32 and reports nothing beyond its HResult.
	 */
	public RecipientsVTBL(CoClassMetaInfo clsMetaInfo) {
		// Hands the class metadata to the IDispatch base table first.
		super(clsMetaInfo);
		
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
				new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
				new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
				new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
				new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer(new IDispatchImpl()) }, 1),
			    new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { new Variant(), new Pointer(new IDispatchImpl()) }, 1),
			    new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { new Int32() })
		});
	}
}
