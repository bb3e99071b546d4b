/*
 * Describes the virtual table of a dispatch interface for a pane. It has the shared context
 * getters, a read/write VariantBool collapsed flag, a read/write current module, a read/write
 * Int32 displayed-module count, and a getter returning a _NavigationModulesImpl. Each getter
 * writes through a Pointer and sits right before its setter, which receives the bare value. All
 * slots are registered once in the constructor, so the table does not change afterwards.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ItemProxy;
import com.evnorex.personal.outlook.NavigationModuleCollection;

/**
 * Subclasses IDispatchVTBL so its custom slots come after the dispatch ones, and holds no fields.
 */
public class _NavigationPaneVTBL extends IDispatchVTBL {
	/**
	 * Takes the metadata of the implementing coclass and only forwards it to the base table.
	 */
	public _NavigationPaneVTBL(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// setCurrentModule is the only entry here that receives an object argument directly rather
		// than through a Pointer, so its array holds a plain _NavigationModuleImpl and no trailing
		// index. Every Pointer entry passes 0 because it is the sole parameter. Adding a slot
		// anywhere but at the end would shift every later slot.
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
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getIsCollapsed",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setIsCollapsed",new HResult(),new Parameter[]{
		new VariantBool()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCurrentModule",new HResult(),new Parameter[]{
		new Pointer(new ItemProxy())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setCurrentModule",new HResult(),new Parameter[]{
		new ItemProxy()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getDisplayedModuleCount",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setDisplayedModuleCount",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getModules",new HResult(),new Parameter[]{
		new Pointer(new NavigationModuleCollection())},0
		)});
	}
}
