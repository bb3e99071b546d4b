/*
 * Declares the native entry points of a COM item object. These are property accessors for text,
 * geometry, timestamps and state, plus actions such as close, copy, delete, display, move, save
 * and saveAs. Each entry ties a Java method name to an HResult-returning native signature, and the
 * array order gives each its slot. Getters pass results back through an out pointer, and setters
 * and most actions take only inputs. copy and move return a dispatch object through a pointer, the
 * same way a getter does.
 */
package com.evnorex.personal.outlook.vtbl;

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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.NoteColor;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.WindowDispatch;

/**
 * Holds no fields. Each instance's table depends only on the array built in the constructor and
 * the metadata passed to it.
 */
public class MailItemVTBL9 extends IDispatchVTBL {
	
	/**
	 * Three shapes of entry appear. Getters have one Pointer parameter and result index 0. Setters
	 * and input-only actions have no result index. move has result index 1, which skips the
	 * OutlookFolder argument at position 0 to reach the Pointer to an IDispatchImpl. Some
	 * properties are read-only here: getCreationTime, getLastModificationTime, getEntryID,
	 * getSaved, getSize and getSubject have no matching setter. By contrast, Body, Categories,
	 * Color, MessageClass and the four geometry properties Height, Left, Top and Width come in get
	 * and set pairs.
	 */
	public MailItemVTBL9(CoClassMetaInfo clsMetaInfo) {
		// Passes the class metadata to the IDispatch base table before any entry is added.
		super(clsMetaInfo);
		
		// delete, printOut and save take an empty Parameter array, so native callers pass them no
		// arguments and get back only an HResult. saveAs takes a BStr and a Variant with no out
		// pointer, and display takes a single Variant. Times such as getCreationTime cross the
		// boundary as JNIWrapper's COM Date type. getConflicts fills its pointer with a
		// ConflictCollectionImpl, which is named by full package path rather than imported. Any
		// entry added, removed or reordered here shifts the slot of every later one.
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
				new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
				new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
				new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
				new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] { new BStr() }),
				new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] { new BStr() }),
				new VirtualMethodCallback(this, "getColor", new HResult(), new Parameter[] { new Pointer(new NoteColor()) }, 0),
				new VirtualMethodCallback(this, "setColor", new HResult(), new Parameter[] { new NoteColor() }),
				new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
				new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] { new Pointer(new WindowDispatch()) }, 0),
				new VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[] { new Int32() }),
				new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
				new VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "setLeft", new HResult(), new Parameter[] { new Int32() }),
				new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] { new BStr() }),
				new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "setTop", new HResult(), new Parameter[] { new Int32() }),
				new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] { new Int32() }),
				new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] { new SaveMode() }),
				new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
				new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {  }),
				new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] { new Variant() }),
			    new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] { new OutlookFolder(), new Pointer(new IDispatchImpl()) }, 1),
			    new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[] {  }),
			    new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] {  }),
			    new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] { new BStr(), new Variant() }),
			    new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] { new Pointer(new LinksImpl()) }, 0),
			    new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[] { new Pointer(new DownloadState()) }, 0),
			    new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[] { new Pointer(new NavigationModules()) }, 0),
			    new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[] { new Pointer(new MarkForDownload()) }, 0),
			    new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[] { new MarkForDownload() }),
			    new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
			    new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
			    new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[] { new Pointer(new com.evnorex.personal.outlook.ConflictCollectionImpl()) }, 0),
			    new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[] { new Pointer(new PropertyAccessorImpl()) }, 0)
		});
	}
}
