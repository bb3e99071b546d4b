/*
 * Builds the native virtual method table through which COM callers reach a Java implementation of
 * a mail item's dispatch interface. The constructor passes the coclass metadata to the IDispatch
 * base table, then appends one callback entry per interface member. Each entry names a Java method
 * by string, declares an HResult result and describes the native parameters that method receives.
 * Property reads take a Pointer to the value type and mark index 0 as the out value, property
 * writes take the value itself, and plain actions take an empty parameter list. A vtable is
 * positional, so the order of entries in the array is the order of the slots a native caller
 * indexes.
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
import com.evnorex.personal.outlook.api.BodyFormat;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.FlagIcon;
import com.evnorex.personal.outlook.api.FlagStatus;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.Permission;
import com.evnorex.personal.outlook.api.PermissionService;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.AccountDispatch;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.MailItem;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookContactItem;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookFolder2;
import com.evnorex.personal.outlook.OutlookFolderItems;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.WindowDispatch;

/**
 * Describes the interface's members as native callers see them, laid out after the slots the
 * IDispatch base table provides; the class declares no fields of its own, so all layout state
 * lives in the base class.
 */
public class MailItemVTBL5 extends IDispatchVTBL {

    /**
     * Worked example: getSubject has a single Pointer to a BStr with return index 0, so its string
     * goes back to the caller through that pointer while the HResult reports success or failure.
     * setSubject instead receives the BStr by value and has no return index. move mixes the two:
     * the folder at index 0 is an input and the Pointer at index 1 is the out value, hence index
     * 1. Entries with empty arrays, such as delete, save, send and clearTaskFlag, take no
     * arguments. Inserting, removing or reordering an entry shifts every later slot, so native
     * callers would reach the wrong method.
     */
    public MailItemVTBL5(CoClassMetaInfo outlookCoClassMetaInfo) {
        // The base table, built from this metadata, supplies the IUnknown and IDispatch entries
        // that every dispatch vtable starts with. The members added below are appended after those
        // entries.
        super(outlookCoClassMetaInfo);
        // The trailing int argument is the index of the parameter that carries the return value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[]{new Pointer(new OfficeCollection())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[]{new Pointer(new AttachmentCollection())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[]{new Pointer(new OutlookFolder2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[]{new Pointer(new WindowDispatch())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[]{new Pointer(new Importance())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[]{new Importance()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[]{new Pointer(new Sensitivity())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[]{new Sensitivity()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[]{new Pointer(new UserPropertyCollection())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "close", new HResult(), new Parameter[]{new SaveMode()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(), new Parameter[]{new OutlookFolder(), new Pointer(new IDispatchImpl())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[]{new BStr(), new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAlternateRecipientAllowed", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAlternateRecipientAllowed", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoForwarded", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoForwarded", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBCC", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBCC", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCC", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCC", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeferredDeliveryTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setDeferredDeliveryTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeleteAfterSubmit", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setDeleteAfterSubmit", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getExpiryTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setExpiryTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagDueBy", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagDueBy", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagRequest", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagRequest", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagStatus", new HResult(), new Parameter[]{new Pointer(new FlagStatus())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagStatus", new HResult(), new Parameter[]{new FlagStatus()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setHTMLBody", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOriginatorDeliveryReportRequested", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setOriginatorDeliveryReportRequested", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReadReceiptRequested", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReadReceiptRequested", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedByEntryID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedByName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedOnBehalfOfEntryID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedOnBehalfOfName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipientReassignmentProhibited", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setRecipientReassignmentProhibited", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch4())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderOverrideDefault", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderOverrideDefault", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderPlaySound", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderPlaySound", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSoundFile", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSoundFile", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRemoteStatus", new HResult(), new Parameter[]{new Pointer(new MarkForDownload())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setRemoteStatus", new HResult(), new Parameter[]{new MarkForDownload()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReplyRecipientNames", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReplyRecipients", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch4())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaveSentMessageFolder", new HResult(), new Parameter[]{new Pointer(new OutlookFolder())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSaveSentMessageFolder", new HResult(), new Parameter[]{new OutlookFolder()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSent", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSentOn", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSentOnBehalfOfName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSentOnBehalfOfName", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubmitted", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTo", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTo", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getVotingOptions", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setVotingOptions", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getVotingResponse", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setVotingResponse", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "clearConversationIndex", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "forward", new HResult(), new Parameter[]{new Pointer(new MailItem())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "reply", new HResult(), new Parameter[]{new Pointer(new MailItem())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "replyAll", new HResult(), new Parameter[]{new Pointer(new MailItem())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "send", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[]{new Pointer(new OutlookFolderItems())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[]{new Pointer(new NavigationModules())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBodyFormat", new HResult(), new Parameter[]{new Pointer(new BodyFormat())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBodyFormat", new HResult(), new Parameter[]{new BodyFormat()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[]{new Pointer(new DownloadState())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getInternetCodepage", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setInternetCodepage", new HResult(), new Parameter[]{new Int32()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[]{new Pointer(new MarkForDownload())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[]{new MarkForDownload()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsIPFax", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsIPFax", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagIcon", new HResult(), new Parameter[]{new Pointer(new FlagIcon())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagIcon", new HResult(), new Parameter[]{new FlagIcon()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getHasCoverSheet", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setHasCoverSheet", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[]{new Pointer(new Borders())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderEmailAddress", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderEmailType", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnableSharedAttachments", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnableSharedAttachments", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPermission", new HResult(), new Parameter[]{new Pointer(new Permission())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setPermission", new HResult(), new Parameter[]{new Permission()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPermissionService", new HResult(), new Parameter[]{new Pointer(new PermissionService())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setPermissionService", new HResult(), new Parameter[]{new PermissionService()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "addBusinessCard", new HResult(), new Parameter[]{new OutlookContactItem()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSendUsingAccount", new HResult(), new Parameter[]{new Pointer(new AccountDispatch())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSendUsingAccount", new HResult(), new Parameter[]{new AccountDispatch()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTaskSubject", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTaskSubject", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTaskDueDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTaskDueDate", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTaskStartDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTaskStartDate", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTaskCompletedDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTaskCompletedDate", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getToDoTaskOrdinal", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setToDoTaskOrdinal", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "markAsTask", new HResult(), new Parameter[]{new MarkInterval()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "clearTaskFlag", new HResult(), new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsMarkedAsTask", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0)        });
    }
}
