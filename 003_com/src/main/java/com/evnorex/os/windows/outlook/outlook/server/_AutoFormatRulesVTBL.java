/*
 * Describes the vtable of a collection of formatting rules. It has the four common getters, a
 * count, item lookup by Variant, add and insert that return the new _AutoFormatRuleImpl, and
 * remove, removeAll and save. Lookups and creators hand their result back through a Pointer. The
 * remaining mutators report only through their HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Extends IDispatchVTBL and contributes only the member table built below.
 */
public class _AutoFormatRulesVTBL extends IDispatchVTBL
{
	/**
	 * The given metaInfo is forwarded unchanged; this class reads nothing from it.
	 */
	public _AutoFormatRulesVTBL(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// The trailing number equals the index of the Pointer out-parameter. It is 1 for item and
		// add, with one argument before the Pointer, and 2 for insert, whose BStr and Variant come
		// first. remove takes one Variant and has no out-parameter. removeAll and save take
		// Parameter[0]. The array order sets each method's vtable slot, so entries cannot be moved
		// or inserted without shifting the later ones.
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
							"getCount",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.Int32())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"item",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.Variant(),
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.ViewDispatch())
							},
							1
					),
					new VirtualMethodCallback(
							this,
							"add",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr(),
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.ViewDispatch())
							},
							1
					),
					new VirtualMethodCallback(
							this,
							"insert",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr(),
								new com.jniwrapper.win32.automation.types.Variant(),
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.ViewDispatch())
							},
							2
					),
					new VirtualMethodCallback(
							this,
							"remove",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.Variant()
							}
					),
					new VirtualMethodCallback(
							this,
							"removeAll",
							new HResult(),
							new Parameter[0]
					),
					new VirtualMethodCallback(
							this,
							"save",
							new HResult(),
							new Parameter[0]
					)
				}
		);
	}
}
