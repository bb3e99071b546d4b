/*
 * Builds the COM virtual method table for an item object by binding seven getter slots by name.
 * These are the common application, class, session and parent accessors, then name, type and the
 * wrapped item. No setters are registered, so every slot fills a Pointer and returns an HResult
 * status.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ItemVTBL extends IDispatchVTBL
{
	public ItemVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// getType reuses the ClassProperty type that getClassProperty returns. getItem hands back
		// a generic IDispatchImpl, so this table fixes no concrete interface for the wrapped item.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
			new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
			new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0)
		});
	}
}
