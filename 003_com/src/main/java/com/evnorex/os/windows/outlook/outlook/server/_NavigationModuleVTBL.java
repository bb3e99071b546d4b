/*
 * Describes the virtual table of a dispatch interface for a single module. Besides the shared
 * application, class, session and parent getters, it exposes a read-only OlNavigationModuleType
 * and BStr name, a read/write Int32 position and a read/write VariantBool visibility. The
 * constructor registers one callback per slot through addMembers, and each string names the Java
 * method that serves that slot.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Adds only custom slots on top of IDispatchVTBL and holds no state of its own.
 */
public class _NavigationModuleVTBL extends IDispatchVTBL {
	/**
	 * Receives the metadata of the coclass that implements this interface; the table only passes
	 * it to the base class.
	 */
	public _NavigationModuleVTBL(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// Getters pass a single Pointer out-argument with trailing index 0. Setters such as
		// setPosition and setVisible take the bare value and pass no index. Each getter sits in
		// the slot right before its setter, so keep the array order as it stands.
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
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getNavigationModuleType",new HResult(),new Parameter[]{
		new Pointer(new NavigationModuleType())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getName",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getPosition",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setPosition",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getVisible",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setVisible",new HResult(),new Parameter[]{
		new VariantBool()}
		)});
	}
}
