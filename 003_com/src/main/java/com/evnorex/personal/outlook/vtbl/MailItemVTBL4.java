/*
 * Builds the native dispatch virtual table that lets COM callers reach a Java implementation of a
 * mail-style item. The item has read and write properties, list-style member management and task
 * and reminder fields. The inherited IDispatchVTBL part comes from the class metadata, then a
 * single addMembers call appends every callback in one fixed order. Each callback binds a method
 * name to its native signature: an HResult result, then the inputs, then at most one Pointer
 * out-parameter. The only state is the registered table itself.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.RecipientWrapper;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.WindowDispatch;

/**
 * Holds no fields, so the whole contract with native callers lies in the order and signatures of
 * the callbacks its constructor registers.
 */
public class MailItemVTBL4 extends IDispatchVTBL
{
    /**
     * The classMetaInfo argument goes straight to the superclass and is not kept here.
     */
    public MailItemVTBL4(CoClassMetaInfo classMetaInfo)
    {
        // The superclass has to build its dispatch slots first, because the entries appended next
        // are placed after them.
        super(classMetaInfo);
        // Order is the interface: a native caller picks an entry by slot number, so moving,
        // inserting or dropping any line silently redirects every later call. Getters pass a
        // single Pointer with index 0. move and getMember pass an input followed by a Pointer, so
        // their index is 1. Setters and actions such as close, delete, display, saveAs, markAsTask
        // and clearTaskFlag return nothing but the HResult and carry no index. A get/set pair
        // shares one value type, for example Date for the task and reminder times or BStr for the
        // text fields. Some names also appear in read-only form only, such as getSize and
        // getEntryID.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[]{new Pointer(new OfficeCollection())}, 0),
                new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[]{new Pointer(new AttachmentCollection())}, 0),
                new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[]{new Pointer(new FormDescriptionImpl())}, 0),
                new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[]{new Pointer(new WindowDispatch())}, 0),
                new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[]{new Pointer(new Importance())}, 0),
                new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[]{new Importance()}),
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[]{new Pointer(new Sensitivity())}, 0),
                new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[]{new Sensitivity()}),
                new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[]{new Pointer(new UserPropertyCollection())}, 0),
                new VirtualMethodCallback(this, "close", new HResult(), new Parameter[]{new SaveMode()}),
                new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "display", new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "move", new HResult(), new Parameter[]{new OutlookFolder(), new Pointer(new IDispatchImpl())}, 1),
                new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[]{new BStr(), new Variant()}),
                new VirtualMethodCallback(this, "getDLName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setDLName", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getMemberCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getCheckSum", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "getMembers", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, "setMembers", new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "getOneOffMembers", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, "setOneOffMembers", new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[]{new Pointer(new LinksImpl())}, 0),
                new VirtualMethodCallback(this, "addMembers", new HResult(), new Parameter[]{new CollectionDispatch4()}),
                new VirtualMethodCallback(this, "removeMembers", new HResult(), new Parameter[]{new CollectionDispatch4()}),
                new VirtualMethodCallback(this, "getMember", new HResult(), new Parameter[]{new Int32(), new Pointer(new RecipientWrapper())}, 1),
                new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[]{new Pointer(new DownloadState())}, 0),
                new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "addMember", new HResult(), new Parameter[]{new RecipientWrapper()}),
                new VirtualMethodCallback(this, "removeMember", new HResult(), new Parameter[]{new RecipientWrapper()}),
                new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[]{new Pointer(new NavigationModules())}, 0),
                new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[]{new Pointer(new MarkForDownload())}, 0),
                new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[]{new MarkForDownload()}),
                new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[]{new Pointer(new Borders())}, 0),
                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorImpl())}, 0),
                new VirtualMethodCallback(this, "getTaskSubject", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setTaskSubject", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getTaskDueDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setTaskDueDate", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getTaskStartDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setTaskStartDate", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getTaskCompletedDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setTaskCompletedDate", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getToDoTaskOrdinal", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setToDoTaskOrdinal", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getReminderOverrideDefault", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setReminderOverrideDefault", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getReminderPlaySound", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setReminderPlaySound", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getReminderSoundFile", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setReminderSoundFile", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getReminderTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setReminderTime", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "markAsTask", new HResult(), new Parameter[]{new MarkInterval()}),
                new VirtualMethodCallback(this, "clearTaskFlag", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "getIsMarkedAsTask", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0)});
    }
}
