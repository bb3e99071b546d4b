/*
 * Describes to the COM server layer the virtual table of a dispatch interface for a collection of
 * groups. Its slots cover the application, class, session and parent getters, an Int32 count,
 * lookups that return a _NavigationGroupImpl by Variant key or by OlGroupType, creation from a
 * BStr name, and deletion of a passed group. The constructor builds one callback per slot, names
 * the Java method to bind as a string, and hands the whole array to IDispatchVTBL in slot order.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.os.windows.outlook.outlook.OlGroupType;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NavigationGroupImpl;

/**
 * Keeps no fields, so the table is fully defined once the constructor returns.
 */
public class _NavigationGroupsVTBL extends IDispatchVTBL {
	public _NavigationGroupsVTBL(CoClassMetaInfo coClassMetaInfo) {
		// Forwards the coclass metadata so the base table can set up the inherited dispatch slots,
		// which the entries below follow.
		super(coClassMetaInfo);
		// Array order fixes each slot's position, so moving an entry shifts every later call to
		// the wrong method. The trailing number always equals the index of the Pointer parameter,
		// for example 1 for item, whose Variant key sits at 0. delete passes no number because it
		// has no Pointer.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getApplication",new HResult(),new Parameter[]{
		new Pointer(new _ApplicationImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getClassProperty",new HResult(),new Parameter[]{
		new Pointer(new OlObjectClass())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSession",new HResult(),new Parameter[]{
		new Pointer(new _NameSpaceImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getParent",new HResult(),new Parameter[]{
		new Pointer(new IDispatchImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCount",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"item",new HResult(),new Parameter[]{
		new Variant(),
		new Pointer(new _NavigationGroupImpl())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"create",new HResult(),new Parameter[]{
		new BStr(),
		new Pointer(new _NavigationGroupImpl())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"delete",new HResult(),new Parameter[]{
		new _NavigationGroupImpl()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getDefaultNavigationGroup",new HResult(),new Parameter[]{
		new OlGroupType(),
		new Pointer(new _NavigationGroupImpl())},1
		)});
	}
}
