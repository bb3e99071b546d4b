/*
 * Builds the COM virtual method table for a sort order entry: the four common accessors, a view
 * XML schema name returned as a BStr, and a descending flag. The flag is a VariantBool whose
 * getter writes through a Pointer and whose setter takes the value directly. Only the direction
 * can be changed through this table, because every other slot is a getter.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class SortOrderVTBL extends IDispatchVTBL
{
	public SortOrderVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// Slots are bound by name strings that the compiler does not check against any method.
		// Reordering entries shifts every later slot, because callers reach them by position.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
			new VirtualMethodCallback(this, "getViewXMLSchemaName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
			new VirtualMethodCallback(this, "getIsDescending", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
			new VirtualMethodCallback(this, "setIsDescending", new HResult(), new Parameter[] { new VariantBool() })
		});
	}
}
