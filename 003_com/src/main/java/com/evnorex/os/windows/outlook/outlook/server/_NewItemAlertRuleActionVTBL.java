/*
 * Describes the virtual table of a dispatch interface for a rule action that raises an alert on
 * new items. It has the shared context getters, a read/write VariantBool enabled flag, a read-only
 * OlRuleActionType, and read/write BStr text. The constructor registers one callback per slot with
 * IDispatchVTBL through addMembers, in slot order, naming each Java method by string.
 */
package com.evnorex.os.windows.outlook.outlook.server;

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
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields; its whole content is the callback list handed to the base class.
 */
public class _NewItemAlertRuleActionVTBL extends IDispatchVTBL {
	/**
	 * Passes the implementing coclass metadata straight to the base table.
	 */
	public _NewItemAlertRuleActionVTBL(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// getActionType has no matching setter, so the type can only be read through this table.
		// Text and enabled pair each getter, which writes through a Pointer at index 0, with a
		// setter that takes the value directly and passes no index.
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
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getEnabled",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setEnabled",new HResult(),new Parameter[]{
		new VariantBool()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getActionType",new HResult(),new Parameter[]{
		new Pointer(new ActionType())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getText",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setText",new HResult(),new Parameter[]{
		new BStr()}
		)});
	}
}
