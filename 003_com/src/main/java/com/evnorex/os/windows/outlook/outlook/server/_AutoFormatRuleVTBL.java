/*
 * Builds the vtable for a formatting-rule interface. After the four common getters come get/set
 * pairs for name, filter, enabled flag and font, and the table ends with a read-only standard
 * flag. Strings travel as BStr, flags as VariantBool and the font as a _ViewFontImpl. Getters
 * write their result through a Pointer parameter, and setters receive the value directly and
 * answer only with an HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Adds no fields or methods of its own; only the slot list built in the constructor differs from
 * IDispatchVTBL.
 */
public class _AutoFormatRuleVTBL extends IDispatchVTBL
{
	/**
	 * metaInfo goes straight to the base constructor, which must run before any entries are added.
	 */
	public _AutoFormatRuleVTBL(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// setFont passes a bare _ViewFontImpl, while getFont wraps one in a Pointer. The setter
		// receives the object as an input, and the getter writes one out. getStandard has no
		// setter, so the interface offers no way to change that flag. Each getter's trailing 0 is
		// the index of its only, Pointer, parameter. Entries must stay in this order, because a
		// vtable slot is fixed by position and moving one shifts all that follow.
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
							"getName",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setName",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr()
							}
					),
					new VirtualMethodCallback(
							this,
							"getFilter",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setFilter",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr()
							}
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
							"getFont",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.Font2Impl())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setFont",
							new HResult(),
							new Parameter[]{
								new com.evnorex.personal.outlook.Font2Impl()
							}
					),
					new VirtualMethodCallback(
							this,
							"getStandard",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.VariantBool())
							},
							0
					)
				}
		);
	}
}
