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
import com.evnorex.os.windows.outlook.outlook.OlDownloadState;
import com.evnorex.os.windows.outlook.outlook.OlInspectorClose;
import com.evnorex.os.windows.outlook.outlook.OlNoteColor;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlRemoteStatus;
import com.evnorex.os.windows.outlook.outlook.impl.ConflictsImpl;
import com.evnorex.os.windows.outlook.outlook.impl.ItemPropertiesImpl;
import com.evnorex.os.windows.outlook.outlook.impl.LinksImpl;
import com.evnorex.os.windows.outlook.outlook.impl.MAPIFolderImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._InspectorImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._PropertyAccessorImpl;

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
		new Pointer(new _ApplicationImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getClassProperty",new HResult(),new Parameter[]{
		new Pointer(new OlObjectClass())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getSession",new HResult(),new Parameter[]{
		new Pointer(new _NameSpaceImpl())},0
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
		new Pointer(new OlNoteColor())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setColor",new HResult(),new Parameter[]{
		new OlNoteColor()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getCreationTime",new HResult(),new Parameter[]{
		new Pointer(new Date())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getEntryID",new HResult(),new Parameter[]{
		new Pointer(new BStr())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getGetInspector",new HResult(),new Parameter[]{
		new Pointer(new _InspectorImpl())},0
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
		new OlInspectorClose()}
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
		new MAPIFolderImpl(),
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
		new Pointer(new OlDownloadState())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getItemProperties",new HResult(),new Parameter[]{
		new Pointer(new ItemPropertiesImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getMarkForDownload",new HResult(),new Parameter[]{
		new Pointer(new OlRemoteStatus())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"setMarkForDownload",new HResult(),new Parameter[]{
		new OlRemoteStatus()}
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getIsConflict",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getAutoResolvedWinner",new HResult(),new Parameter[]{
		new Pointer(new VariantBool())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getConflicts",new HResult(),new Parameter[]{
		new Pointer(new ConflictsImpl())},0
		),
		new CoInterfaceVTBL.VirtualMethodCallback(this,"getPropertyAccessor",new HResult(),new Parameter[]{
		new Pointer(new _PropertyAccessorImpl())},0
		)});
	}
}
