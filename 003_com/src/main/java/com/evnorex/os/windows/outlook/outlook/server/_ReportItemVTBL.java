/*
 * Builds the virtual method table through which COM clients call into a Java-implemented
 * _ReportItem server object. The constructor first lets IDispatchVTBL set up the inherited slots.
 * It then describes each _ReportItem method as a VirtualMethodCallback that holds the Java method
 * name, an HResult return and the native parameter types, and appends them all with addMembers.
 * COM callers find methods by slot position, not by name, so the order of the array is the
 * contract with clients. Each property appears as a get callback with one Pointer out-parameter
 * and, when writable, a set callback that takes the bare value.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.ItemPropertiesImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.UserPropertiesImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;

/**
 *
 * VTBL of the _ReportItem server class.
 *
 */
public class _ReportItemVTBL extends IDispatchVTBL {

    /**
     * The coClassMetaInfo is handed unchanged to the superclass. This class declares no fields of
     * its own, so everything the table needs at run time is recorded by IDispatchVTBL and by the
     * addMembers call at the end.
     */
    public _ReportItemVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Java requires this call to come first, and it also puts the inherited IDispatch slots in
        // place before any _ReportItem entry. The members added below therefore occupy the slots
        // after them, in array order.
        super(coClassMetaInfo);

        // Getter entries pass one Pointer that wraps a prototype of the result type: BStr for
        // text, VariantBool for flags, Date for times, Int32 for counts and sizes, the Ol enum
        // types for coded values, and an Impl type for object results. The trailing 0 is the
        // position of that Pointer in the parameter array. Setters pass the bare value and no
        // index. In move, the MAPIFolderImpl sits at position 0 and the Pointer at position 1, so
        // move passes 1. The entries delete, printOut, save and showCategoriesDialog pass empty
        // arrays. Inserting an entry mid-list shifts every later slot.
        VirtualMethodCallback[] members = {
           new VirtualMethodCallback(this, "getApplication",
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication()),}, 0),
          new VirtualMethodCallback(this, "getClassProperty",
                new HResult(), new Parameter[]{new Pointer(new ClassProperty()),}, 0),
          new VirtualMethodCallback(this, "getSession",
                new HResult(), new Parameter[]{new Pointer(new SessionObject()),}, 0),
          new VirtualMethodCallback(this, "getParent",
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
          new VirtualMethodCallback(this, "getActions",
                new HResult(), new Parameter[]{new Pointer(new OfficeCollection()),}, 0),
          new VirtualMethodCallback(this, "getAttachments",
                new HResult(), new Parameter[]{new Pointer(new AttachmentCollection()),}, 0),
          new VirtualMethodCallback(this, "getBillingInformation",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setBillingInformation",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getBody",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setBody",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getCategories",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setCategories",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getCompanies",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setCompanies",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getConversationIndex",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "getConversationTopic",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "getCreationTime",
                new HResult(), new Parameter[]{new Pointer(new Date()),}, 0),
          new VirtualMethodCallback(this, "getEntryID",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "getFormDescription",
                new HResult(), new Parameter[]{new Pointer(new FormDescriptionImpl()),}, 0),
          new VirtualMethodCallback(this, "getGetInspector",
                new HResult(), new Parameter[]{new Pointer(new WindowDispatch()),}, 0),
          new VirtualMethodCallback(this, "getImportance",
                new HResult(), new Parameter[]{new Pointer(new Importance()),}, 0),
          new VirtualMethodCallback(this, "setImportance",
                new HResult(), new Parameter[]{new Importance(),}),
          new VirtualMethodCallback(this, "getLastModificationTime",
                new HResult(), new Parameter[]{new Pointer(new Date()),}, 0),
          new VirtualMethodCallback(this, "getMAPIOBJECT",
                new HResult(), new Parameter[]{new Pointer(new IUnknownImpl()),}, 0),
          new VirtualMethodCallback(this, "getMessageClass",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setMessageClass",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getMileage",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setMileage",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getNoAging",
                new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
          new VirtualMethodCallback(this, "setNoAging",
                new HResult(), new Parameter[]{new VariantBool(),}),
          new VirtualMethodCallback(this, "getOutlookInternalVersion",
                new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
          new VirtualMethodCallback(this, "getOutlookVersion",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "getSaved",
                new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
          new VirtualMethodCallback(this, "getSensitivity",
                new HResult(), new Parameter[]{new Pointer(new Sensitivity()),}, 0),
          new VirtualMethodCallback(this, "setSensitivity",
                new HResult(), new Parameter[]{new Sensitivity(),}),
          new VirtualMethodCallback(this, "getSize",
                new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
          new VirtualMethodCallback(this, "getSubject",
                new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
          new VirtualMethodCallback(this, "setSubject",
                new HResult(), new Parameter[]{new BStr(),}),
          new VirtualMethodCallback(this, "getUnRead",
                new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
          new VirtualMethodCallback(this, "setUnRead",
                new HResult(), new Parameter[]{new VariantBool(),}),
          new VirtualMethodCallback(this, "getUserProperties",
                new HResult(), new Parameter[]{new Pointer(new UserPropertiesImpl()),}, 0),
          new VirtualMethodCallback(this, "close",
                new HResult(), new Parameter[]{new SaveMode(),}),
          new VirtualMethodCallback(this, "copy",
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
          new VirtualMethodCallback(this, "delete",
                new HResult(), new Parameter[]{}),
          new VirtualMethodCallback(this, "display",
                new HResult(), new Parameter[]{new Variant(),}),
          new VirtualMethodCallback(this, "move",
                new HResult(), new Parameter[]{new OutlookFolder(), new Pointer(new IDispatchImpl()),}, 1),
          new VirtualMethodCallback(this, "printOut",
                new HResult(), new Parameter[]{}),
          new VirtualMethodCallback(this, "save",
                new HResult(), new Parameter[]{}),
          new VirtualMethodCallback(this, "saveAs",
                new HResult(), new Parameter[]{new BStr(), new Variant(),}),
          new VirtualMethodCallback(this, "getLinks",
                new HResult(), new Parameter[]{new Pointer(new LinksImpl()),}, 0),
          new VirtualMethodCallback(this, "getDownloadState",
                new HResult(), new Parameter[]{new Pointer(new DownloadState()),}, 0),
          new VirtualMethodCallback(this, "showCategoriesDialog",
                new HResult(), new Parameter[]{}),
          new VirtualMethodCallback(this, "getItemProperties",
                new HResult(), new Parameter[]{new Pointer(new ItemPropertiesImpl()),}, 0),
          new VirtualMethodCallback(this, "getMarkForDownload",
                new HResult(), new Parameter[]{new Pointer(new MarkForDownload()),}, 0),
          new VirtualMethodCallback(this, "setMarkForDownload",
                new HResult(), new Parameter[]{new MarkForDownload(),}),
          new VirtualMethodCallback(this, "getIsConflict",
                new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
          new VirtualMethodCallback(this, "getAutoResolvedWinner",
                new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
          new VirtualMethodCallback(this, "getConflicts",
                new HResult(), new Parameter[]{new Pointer(new Borders()),}, 0),
          new VirtualMethodCallback(this, "getPropertyAccessor",
                new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch()),}, 0),
        };
        // Registers the whole array in one call once every entry exists, so each slot number
        // follows from the entry's array position alone. Removing an entry or reordering the list
        // would shift the methods that clients reach at each later position.
        addMembers(members);
    }
}
