/*
 * Builds the native method table through which Java code serves the _JournalItem automation
 * interface to COM callers. The constructor hands the coclass metadata to the IDispatch table
 * base. It then appends one VirtualMethodCallback per interface member, each naming the member and
 * giving its native parameter types. Every entry declares an HResult return, so call status
 * travels back as the return value while results come back through Pointer out parameters. The
 * class keeps no fields of its own, and all of its work happens once, during construction.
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
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.UserPropertiesImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.MailItem;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;

/*
 * Interface _JournalItem
 */
public class _JournalItemVTBL extends IDispatchVTBL {
    /**
     * Read properties are registered as get entries whose single parameter is a Pointer to a fresh
     * value of the property's type (BStr, Int32, VariantBool, Date, an enum or an interface Impl),
     * with a trailing 0 giving that pointer's position. Writable properties add a set entry that
     * takes the bare value and has no index. Read-only ones such as getCreationTime or getSize
     * have no setter. The move entry shows the index in general: its folder argument sits at
     * position 0 and its Pointer result at 1, so the index is 1. Members that return nothing, such
     * as delete, save and printOut, pass an empty array.
     */
    public _JournalItemVTBL(CoClassMetaInfo implementationInformation) {
        // The super call must come first, as Java requires, and the entries appended by addMembers
        // follow the inherited IDispatch members. COM finds interface methods by slot position,
        // not by name, so the array order below is the layout the client expects. Inserting,
        // removing or reordering one entry shifts every later slot, and a caller asking for one
        // member would reach a neighbour with a different signature. For example, swapping getBody
        // and setBody would make a read call pass a Pointer to code expecting a BStr value. New
        // members belong only at the end, after getPropertyAccessor.
        super(implementationInformation);

        //JniWrapper methods
        addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] {new Pointer(new OfficeCollection())}, 0),
                new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] {new Pointer(new AttachmentCollection())}, 0),
                new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] {new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] {new Pointer(new FormDescriptionImpl())}, 0),
                new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] {new Pointer(new WindowDispatch())}, 0),
                new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] {new Pointer(new Importance())}, 0),
                new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] {new Importance()}),
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] {new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] {new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] {new Pointer(new Sensitivity())}, 0),
                new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] {new Sensitivity()}),
                new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] {new Pointer(new UserPropertiesImpl())}, 0),
                new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {new SaveMode()}),
                new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {new Variant()}),
                new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] {new OutlookFolder(), new Pointer(new IDispatchImpl())}, 1),
                new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] {new BStr(), new Variant()}),
                new VirtualMethodCallback(this, "getContactNames", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setContactNames", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getDocPosted", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setDocPosted", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getDocPrinted", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setDocPrinted", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getDocRouted", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setDocRouted", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getDocSaved", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setDocSaved", new HResult(), new Parameter[] {new VariantBool()}),
                new VirtualMethodCallback(this, "getDuration", new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "setDuration", new HResult(), new Parameter[] {new Int32()}),
                new VirtualMethodCallback(this, "getEnd", new HResult(), new Parameter[] {new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setEnd", new HResult(), new Parameter[] {new Date()}),
                new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setType", new HResult(), new Parameter[] {new BStr()}),
                new VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[] {new Pointer(new CollectionDispatch4())}, 0),
                new VirtualMethodCallback(this, "getStart", new HResult(), new Parameter[] {new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setStart", new HResult(), new Parameter[] {new Date()}),
                new VirtualMethodCallback(this, "forward", new HResult(), new Parameter[] {new Pointer(new MailItem())}, 0),
                new VirtualMethodCallback(this, "reply", new HResult(), new Parameter[] {new Pointer(new MailItem())}, 0),
                new VirtualMethodCallback(this, "replyAll", new HResult(), new Parameter[] {new Pointer(new MailItem())}, 0),
                new VirtualMethodCallback(this, "startTimer", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "stopTimer", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] {new Pointer(new LinksImpl())}, 0),
                new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[] {new Pointer(new DownloadState())}, 0),
                new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[] {}),
                new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[] {new Pointer(new ItemPropertiesImpl())}, 0),
                new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[] {new Pointer(new MarkForDownload())}, 0),
                new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[] {new MarkForDownload()}),
                new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[] {new Pointer(new Borders())}, 0),
                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[] {new Pointer(new PropertyAccessorDispatch())}, 0),
            });
    }
}
