/*
 * Lays out the vtable for a read-only collection interface. It has the four common getters, then
 * getCount, which writes an Int32, and item, which takes a Variant key and hands back an
 * AttachmentImpl through a Pointer. No entry takes a value to store, so nothing in this interface
 * changes state.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Only the member table is defined here; all behaviour beyond these entries comes from
 * IDispatchVTBL.
 */
public class _AttachmentSelectionVTBL extends IDispatchVTBL
{
	public _AttachmentSelectionVTBL(CoClassMetaInfo metaInfo)
	{
		// Must run first, as Java requires, so the base is built before addMembers is called on
		// this object.
		super(metaInfo);

		// item's trailing 1 matches its Pointer's position after the Variant argument, following
		// the same rule as the 0 on single-parameter getters. Keep the entries in this order,
		// because each slot is found by position.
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
										new com.evnorex.personal.outlook.Store())
							},
							1
					)
				}
		);
	}
}
