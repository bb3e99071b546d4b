/*
 * Describes the virtual table for a collection of modules. Alongside the context getters and an
 * Int32 count, it has two lookups that write a _NavigationModuleImpl through an out pointer: item
 * is keyed by Variant and getNavigationModule by OlNavigationModuleType. Each callback binds one
 * slot to a Java method named by string and is registered with IDispatchVTBL in array order.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ItemProxy;

/**
 * Only adds slots and keeps no state after construction.
 */
public class _NavigationModulesVTBL extends IDispatchVTBL {
	public _NavigationModulesVTBL(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// Both lookups put their key at index 0 and the result Pointer at index 1, so they pass 1
		// while the one-argument getters pass 0. Swapping the two lookup entries would swap which
		// slot reaches item and which reaches getNavigationModule.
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
		new Pointer(new ItemProxy())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getNavigationModule",new HResult(),new Parameter[]{
		new NavigationModuleType(),
		new Pointer(new ItemProxy())},1
		)});
	}
}
