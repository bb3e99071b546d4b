/*
 * Builds the COM virtual method table for a category object by binding fourteen slots to method
 * names after the slots inherited through IDispatchVTBL. Each entry gives a name, an HResult
 * status return and native parameter types. Getters receive a Pointer that the callee fills, while
 * setters receive the value itself. Name, color and shortcut key come as get/set pairs, while the
 * ID and the three OleColor border and gradient colors are read-only.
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
import com.evnorex.personal.outlook.api.CategoryColor;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ShortcutKey;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.OleColor;

public class CategoryVTBL extends IDispatchVTBL
{
	/**
	 * Takes the coclass metadata and registers every member in one call, so the table is complete
	 * once construction returns.
	 */
	public CategoryVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// COM callers reach methods by slot position, so this array order must follow the
		// interface's declared order. An interface derived from IDispatch begins with seven
		// inherited slots, which puts getApplication in the eighth. The trailing 0 on each getter
		// is the array position of its only Pointer parameter, and setters omit it.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
			new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
			new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] { new BStr() }),
			new VirtualMethodCallback(this, "getColor", new HResult(), new Parameter[] { new Pointer(new CategoryColor()) }, 0),
			new VirtualMethodCallback(this, "setColor", new HResult(), new Parameter[] { new CategoryColor() }),
			new VirtualMethodCallback(this, "getShortcutKey", new HResult(), new Parameter[] { new Pointer(new ShortcutKey()) }, 0),
			new VirtualMethodCallback(this, "setShortcutKey", new HResult(), new Parameter[] { new ShortcutKey() }),
			new VirtualMethodCallback(this, "getCategoryID", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
			new VirtualMethodCallback(this, "getCategoryBorderColor", new HResult(), new Parameter[] { new Pointer(new OleColor()) }, 0),
			new VirtualMethodCallback(this, "getCategoryGradientTopColor", new HResult(), new Parameter[] { new Pointer(new OleColor()) }, 0),
			new VirtualMethodCallback(this, "getCategoryGradientBottomColor", new HResult(), new Parameter[] { new Pointer(new OleColor()) }, 0)
		});
	}
}
