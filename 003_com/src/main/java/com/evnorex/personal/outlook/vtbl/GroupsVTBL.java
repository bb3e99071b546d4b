/*
 * Builds the COM virtual method table for a groups object. It holds the four common members shared
 * with the other tables in this package, then one read-only getGroups slot whose result is written
 * through a Pointer to Styles. Every slot returns an HResult, so values travel only through the
 * out pointers.
 */
package com.evnorex.personal.outlook.vtbl;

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
import com.evnorex.personal.outlook.Styles;

public class GroupsVTBL extends IDispatchVTBL
{
	public GroupsVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// All members are added in this single call, and slot positions follow array order, so
		// moving an entry changes the slot every later entry occupies.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
			new VirtualMethodCallback(this, "getGroups", new HResult(), new Parameter[] { new Pointer(new Styles()) }, 0)
		});
	}
}
