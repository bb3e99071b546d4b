/*
 * Exposes a collection: the four common accessors plus a count and an item lookup. getCount
 * returns an Int32 through a Pointer at index 0. item takes a Variant key first and writes the
 * found element through a Pointer at index 1, its second parameter.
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
import com.evnorex.personal.outlook.Store;

/**
 * 
 * Implements OutlookItems V-Table functions.
 * 
 */
public class OutlookItemsVtbl extends IDispatchVTBL
{
	public OutlookItemsVtbl(CoClassMetaInfo coClassMetaInfo) { 
		super(coClassMetaInfo); 

		// Slot order follows this array, so getCount and item take the two slots after the common
		// accessors. Moving either would send native calls to the wrong handler.
		addMembers
		(
				new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
				new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
				new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
				new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),

				new VirtualMethodCallback(this, "getCount", new HResult(), 
						new Parameter[] {
								new Pointer(new Int32()),
				}, 0),

				new VirtualMethodCallback(this, "item", new HResult(), 
						new Parameter[] {
								new Variant(),
								new Pointer(new Store()),
				}, 1),

		});        
	}
}
