/*
 * Declares, for a COM server, the vtable of a dispatch interface with nine entries. Four getters
 * return the application, object class, session and parent. A read-only getter returns the action
 * type. Get/set pairs cover an enabled flag and the categories. Each entry pairs a method name
 * with an HResult return and templates for its parameters. Getters wrap their value type in a
 * Pointer because the value is written back to the caller, while setters take the bare value.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Extends IDispatchVTBL; the entries below are added on top of whatever the base constructor sets
 * up from the same metaInfo.
 */
public class _AssignToCategoryRuleActionVTBL extends IDispatchVTBL
{
	/**
	 * metaInfo is handed unchanged to the base class; this constructor does not read it itself.
	 */
	public _AssignToCategoryRuleActionVTBL(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// Array order is slot order, since a COM vtable is indexed by position: reordering or
		// inserting an entry would shift every later method, so callers would reach the wrong one.
		// The trailing 0 on each getter matches the index of its Pointer out-parameter. setEnabled
		// and setCategories omit the number because they carry no out-parameter and report only
		// through the HResult.
		addMembers(
				new VirtualMethodCallback[]{
					new VirtualMethodCallback(
							this,
							"getApplication",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.OutlookApplication())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getClassProperty",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.api.ClassProperty())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getSession",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.SessionObject())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getParent",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getEnabled",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.VariantBool())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setEnabled",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.VariantBool()
							}
					),
					new VirtualMethodCallback(
							this,
							"getActionType",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.api.ActionType())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getCategories",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.Variant())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setCategories",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.Variant()
							}
					)
				}
		);
	}
}
