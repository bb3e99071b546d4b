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
import com.evnorex.personal.outlook.api.GroupType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.NavigationGroupDispatch;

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
		new Pointer(new OutlookApplication())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getClassProperty",new HResult(),new Parameter[]{
		new Pointer(new ClassProperty())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSession",new HResult(),new Parameter[]{
		new Pointer(new SessionObject())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getParent",new HResult(),new Parameter[]{
		new Pointer(new IDispatchImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCount",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"item",new HResult(),new Parameter[]{
		new Variant(),
		new Pointer(new NavigationGroupDispatch())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"create",new HResult(),new Parameter[]{
		new BStr(),
		new Pointer(new NavigationGroupDispatch())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"delete",new HResult(),new Parameter[]{
		new NavigationGroupDispatch()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getDefaultNavigationGroup",new HResult(),new Parameter[]{
		new GroupType(),
		new Pointer(new NavigationGroupDispatch())},1
		)});
	}
}
