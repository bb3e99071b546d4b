/*
 * Lays out the native function table for a large dispatch interface over a stored message item. It
 * covers text fields, timestamps, flags, enumerated settings, related objects such as attachments
 * and user properties, and operations such as save, copy, move, close and delete. The constructor
 * forwards the coclass metadata to IDispatchVTBL and then appends sixty VirtualMethodCallback
 * entries, whose array order is the slot order native callers index into. Each entry pairs a
 * method name with an HResult return and Parameter prototypes. Results come back through a Pointer
 * parameter whose position is given by the trailing index, while inputs are passed by value.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookTaskItemImpl;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.MarkForDownload;

/**
 * Many of the sixty slots are read-only. The application, session, parent, entry ID, creation and
 * last modification times, size, saved flag and both version values have a get entry with no set
 * entry, so callers cannot assign them through this table. Every read/write property appears as a
 * get immediately followed by its set, which keeps each pair in two adjacent slots. Examples are
 * body, subject, categories, importance, sensitivity, unread and mark-for-download.
 */
public class MailItemVTBL8 extends IDispatchVTBL
{
	/**
	 * Construction is the whole lifecycle: once the base constructor and defineMembers return, the
	 * table is complete and this class holds no further mutable state. The coclass argument is
	 * neither inspected nor stored here, so any check on it, including a null value, happens in
	 * IDispatchVTBL. Building a second instance for the same coclass creates a separate array of
	 * callback objects rather than sharing the first one.
	 */
	public MailItemVTBL8(CoClassMetaInfo coclass)
	{
		// Java forces this call first, and it also ensures the IDispatchVTBL part of the table
		// exists before this class appends anything. A COM dual interface places its own methods
		// after the three IUnknown and four IDispatch slots. So getApplication, the first entry
		// below, is expected to follow those seven, and every later entry's position depends on
		// that ordering.
		super(coclass);
		// Registration happens inside the constructor, so all sixty slots exist by the time the
		// constructor returns and no caller sees a partly filled table. defineMembers is private
		// and called nowhere else, which limits registration to one pass per instance. Each
		// callback is created with this table as its owner, and the last slot appended is
		// getPropertyAccessor. Anything registered afterwards would land behind that slot.
		defineMembers();
	}
	
	// Callbacks are registered in the interface's vtable order.
	private void defineMembers()
	{
		// The trailing index is the position of the Pointer that receives the result. It is 0 for
		// the plain reads and for copy, which takes only a Pointer and hands back a new dispatch
		// object. It is 1 for move, whose first parameter is the destination folder and second a
		// Pointer to the moved item. It is also 1 for getAssociatedTask, whose first parameter is
		// a VariantBool and second a Pointer to the task item. Entries with no index, such as
		// close with a SaveMode, display with a Variant and saveAs with a string and a Variant,
		// return only the HResult. delete, printOut, save and showCategoriesDialog take no
		// parameters at all.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] 
		                                                     {
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] { new Pointer(new OfficeCollection()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] { new Pointer(new AttachmentCollection()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] { new Pointer(new FormDescriptionImpl()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] { new Pointer(new WindowDispatch()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] { new Pointer(new Importance()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] { new Importance() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] { new VariantBool() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] { new Pointer(new Sensitivity()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] { new Sensitivity() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] { new BStr() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] { new VariantBool() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] { new Pointer(new UserPropertyCollection()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "close", new HResult(), new Parameter[] { new SaveMode() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] { }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[] { new Variant() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(), new Parameter[] { new OutlookFolder(), new Pointer(new IDispatchImpl()) }, 1),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[] { }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(), new Parameter[] { }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] { new BStr(), new Variant() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getAssociatedTask", new HResult(), new Parameter[] { new VariantBool(), new Pointer(new OutlookTaskItemImpl()) }, 1),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] { new Pointer(new LinksImpl()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[] { new Pointer(new DownloadState()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[] { }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[] { new Pointer(new NavigationModules()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[] { new Pointer(new MarkForDownload()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[] { new MarkForDownload() }),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[] { new Pointer(new Borders()) }, 0),
		                                                         new CoInterfaceVTBL.VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[] { new Pointer(new PropertyAccessorImpl()) }, 0),
		                                                     });
	}
}
