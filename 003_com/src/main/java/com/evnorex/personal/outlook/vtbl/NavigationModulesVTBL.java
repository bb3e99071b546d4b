/*
 * Builds the COM virtual method table for a collection of navigation modules: the four common
 * accessors, a count, and two lookup slots that each return an ItemProxy. item takes a Variant
 * argument while getNavigationModule takes a NavigationModuleType, so a module can be looked up
 * either way. Both lookups put the input first and the output Pointer second.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.ItemProxy;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class NavigationModulesVTBL extends IDispatchVTBL
{
	public NavigationModulesVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// For item and getNavigationModule the trailing index is 1, not 0, because position 0
		// holds the input argument. The index marks the Pointer that receives the result: for
		// item, the Variant sits at 0 and the ItemProxy pointer at 1. getCount writes an Int32
		// through its pointer.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
			new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
			new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer(new ItemProxy()) }, 1),
			new VirtualMethodCallback(this, "getNavigationModule", new HResult(), new Parameter[] { new NavigationModuleType(), new Pointer(new ItemProxy()) }, 1)
		});
	}
}
