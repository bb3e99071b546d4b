/*
 * Declares the vtable for a view interface with 27 entries. After the four common getters come
 * actions, apply, copy, delete, reset and save, then get/set pairs for language, lock flag, name
 * and XML. Read-only getters cover save option, standard flag and view type. Next are goToDate, a
 * filter pair, read-only headings font and sort fields, and a card-size pair. Getters return
 * through a Pointer, setters and goToDate take bare values, and every entry returns an HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * All entries here are registered in the constructor; the class holds no state of its own beyond
 * what IDispatchVTBL keeps.
 */
public class _BusinessCardViewVTBL extends IDispatchVTBL
{
	/**
	 * metaInfo is passed straight to the base; this constructor only adds the member list
	 * afterwards.
	 */
	public _BusinessCardViewVTBL(CoClassMetaInfo metaInfo)
	{
		// Runs before addMembers, as Java requires, so the base part of this object exists when
		// entries are added.
		super(metaInfo);

		// copy takes a BStr and an OlViewSaveOption, then a Pointer to ViewImpl, so its trailing
		// number is 2, the Pointer's index. Single-Pointer getters use 0. apply, delete, reset and
		// save take Parameter[0] and report only through their HResult. goToDate passes a Date by
		// value and returns nothing else. getSaveOption, getStandard, getViewType, getHeadingsFont
		// and getSortFields have no setters. Slots follow array order, so moving or inserting an
		// entry would shift every later one, from setCardSize back to the moved point.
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
							"apply",
							new HResult(),
							new Parameter[0]
					),
					new VirtualMethodCallback(
							this,
							"copy",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr(),
								new com.evnorex.personal.outlook.api.SaveOption(),
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.ViewImpl())
							},
							2
					),
					new VirtualMethodCallback(
							this,
							"delete",
							new HResult(),
							new Parameter[0]
					),
					new VirtualMethodCallback(
							this,
							"reset",
							new HResult(),
							new Parameter[0]
					),
					new VirtualMethodCallback(
							this,
							"save",
							new HResult(),
							new Parameter[0]
					),
					new VirtualMethodCallback(
							this,
							"getLanguage",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setLanguage",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr()
							}
					),
					new VirtualMethodCallback(
							this,
							"getLockUserChanges",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.VariantBool())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setLockUserChanges",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.VariantBool()
							}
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
							"getSaveOption",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.api.SaveOption())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getStandard",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.VariantBool())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getViewType",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.api.ViewType())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getXML",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setXML",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.automation.types.BStr()
							}
					),
					new VirtualMethodCallback(
							this,
							"goToDate",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.win32.com.types.Date()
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
							"getHeadingsFont",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.Font2Impl())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getSortFields",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(
										new com.evnorex.personal.outlook.CollectionDispatch3())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"getCardSize",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Pointer(new com.jniwrapper.Int32())
							},
							0
					),
					new VirtualMethodCallback(
							this,
							"setCardSize",
							new HResult(),
							new Parameter[]{
								new com.jniwrapper.Int32()
							}
					)
				}
		);
	}
}
