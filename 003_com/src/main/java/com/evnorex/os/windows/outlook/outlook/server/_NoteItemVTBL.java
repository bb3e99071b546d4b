/*
 * Describes the virtual table of a dispatch interface for a note item. Its slots cover the context
 * getters, text and category strings, an OlNoteColor, creation and modification Date values, an
 * entry ID, an inspector, and Int32 geometry (height, left, top, width) that can be both read and
 * written. They also include message class, saved flag, size, and a subject with no setter. Action
 * slots follow, then links, download state, item properties, mark-for-download, conflict flags,
 * conflicts and a property accessor. The constructor registers them all with IDispatchVTBL in one
 * array whose order sets each slot.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.NoteColor;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.ItemPropertiesImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;

/**
 * Carries no state beyond what IDispatchVTBL keeps from the callback list added below.
 */
public class _NoteItemVTBL extends IDispatchVTBL {
	/**
	 * Receives the implementing coclass metadata and does nothing else with it beyond forwarding
	 * it.
	 */
	public _NoteItemVTBL(CoClassMetaInfo coClassMetaInfo) {
		// The base table is set up first, so the entries below land after its dispatch slots.
		super(coClassMetaInfo);
		// Entries with empty parameter arrays (delete, printOut, save) take no arguments and
		// report only through their HResult. close takes an OlInspectorClose and display takes a
		// Variant, both as inputs only. copy writes an IDispatchImpl at index 0, while move takes
		// a MAPIFolderImpl target at index 0 and writes the resulting IDispatchImpl at index 1,
		// hence its trailing 1. saveAs takes a BStr and a Variant and returns nothing through a
		// pointer, so it passes no index. Read-only values such as size, saved and entry ID have
		// only a getter entry, and getter/setter pairs stay next to each other because array
		// position is slot position.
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
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getBody",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setBody",new HResult(),new Parameter[]{
		new BStr()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCategories",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setCategories",new HResult(),new Parameter[]{
		new BStr()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getColor",new HResult(),new Parameter[]{
		new Pointer(new NoteColor())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setColor",new HResult(),new Parameter[]{
		new NoteColor()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCreationTime",new HResult(),new Parameter[]{
		new Pointer(new Date())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getEntryID",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getGetInspector",new HResult(),new Parameter[]{
		new Pointer(new WindowDispatch())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getHeight",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setHeight",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getLastModificationTime",new HResult(),new Parameter[]{
		new Pointer(new Date())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getLeft",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setLeft",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getMessageClass",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setMessageClass",new HResult(),new Parameter[]{
		new BStr()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSaved",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSize",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSubject",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getTop",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setTop",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getWidth",new HResult(),new Parameter[]{
		new Pointer(new Int32())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setWidth",new HResult(),new Parameter[]{
		new Int32()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"close",new HResult(),new Parameter[]{
		new SaveMode()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"copy",new HResult(),new Parameter[]{
		new Pointer(new IDispatchImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"delete",new HResult(),new Parameter[]{
		}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"display",new HResult(),new Parameter[]{
		new Variant()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"move",new HResult(),new Parameter[]{
		new OutlookFolder(),
		new Pointer(new IDispatchImpl())},1
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"printOut",new HResult(),new Parameter[]{
		}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"save",new HResult(),new Parameter[]{
		}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"saveAs",new HResult(),new Parameter[]{
		new BStr(),
		new Variant()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getLinks",new HResult(),new Parameter[]{
		new Pointer(new LinksImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getDownloadState",new HResult(),new Parameter[]{
		new Pointer(new DownloadState())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getItemProperties",new HResult(),new Parameter[]{
		new Pointer(new ItemPropertiesImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getMarkForDownload",new HResult(),new Parameter[]{
		new Pointer(new MarkForDownload())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setMarkForDownload",new HResult(),new Parameter[]{
		new MarkForDownload()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getIsConflict",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getAutoResolvedWinner",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getConflicts",new HResult(),new Parameter[]{
		new Pointer(new Borders())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getPropertyAccessor",new HResult(),new Parameter[]{
		new Pointer(new PropertyAccessorDispatch())},0
		)});
	}
}
