/*
 * Builds the vtable for a navigation-module interface with eleven entries. It has the four common
 * getters and read-only getters for module type, name and navigation groups, the last returned as
 * a _NavigationGroupsImpl. Get/set pairs cover position as an Int32 and visibility as a
 * VariantBool. Getters return through a Pointer with trailing index 0, and setters take the bare
 * value and answer with an HResult alone.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Extends IDispatchVTBL; the slots listed below are its only addition.
 */
public class _CalendarModuleVTBL extends IDispatchVTBL
{
	/**
	 * metaInfo is forwarded to the base constructor unchanged.
	 */
	public _CalendarModuleVTBL(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// Each get/set pair sits next to each other, getter first, and the whole list keeps a
		// fixed order because each vtable slot is located by position. Only position and
		// visibility can be changed through this interface, since the module type, name and groups
		// entries have no setter.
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
							"getNavigationModuleType",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.api.NavigationModuleType())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getName",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getPosition",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.Int32())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setPosition",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Int32()
							}
					),
					new VirtualMethodCallback(
							this,
							"getVisible",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.VariantBool())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setVisible",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.VariantBool()
							}
					),
					new VirtualMethodCallback(
							this,
							"getNavigationGroups",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.NavigationGroups2())
							},
							0
					)
				}
		);
	}
}
