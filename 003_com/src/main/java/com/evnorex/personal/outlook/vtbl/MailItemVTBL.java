/*
 * Describes, for the JNIWrapper COM server layer, the virtual method table of an IDispatch-based
 * mail item interface, so native COM callers can reach Java implementations of its property reads,
 * property writes and actions. The constructor passes the coclass metadata to the base table. It
 * then appends one VirtualMethodCallback per slot, each pairing a method name with an HResult
 * return and prototypes of the native parameters to marshal. The table holds no state of its own
 * beyond what the base class keeps, and it is complete once the constructor returns.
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
import com.evnorex.personal.outlook.api.FlagIcon;
import com.evnorex.personal.outlook.api.FlagStatus;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.AppointmentItem;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.InspectorImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.MailItem;
import com.evnorex.personal.outlook.MailItemImpl2;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyCollection;

/**
 * Extends IDispatchVTBL, so the inherited table supplies the IDispatch part and this class adds
 * only the mail-item entries. Properties appear as get/set pairs. For example, getSubject takes a
 * Pointer to a BStr to fill, while setSubject takes a BStr by value. Read-only properties such as
 * getEntryID, getSize, getSenderName or getSent have a getter entry and no setter entry. Actions
 * such as delete, printOut, save, send and showCategoriesDialog declare an empty parameter array,
 * so their only outcome is the HResult.
 */
public class MailItemVTBL extends IDispatchVTBL
{
   /**
    * Builds the table for the coclass that classMetaInfo describes. Each call creates fresh
    * parameter prototypes for every slot, so separate instances share none of the Parameter
    * objects declared below.
    */
   public MailItemVTBL(CoClassMetaInfo classMetaInfo)
   {
      // Java runs the base constructor before addMembers. As a result, the inherited entries
      // already exist when the mail-item entries below are appended.
      super(classMetaInfo);

      // The array order is the slot order that native callers index into. Inserting, removing or
      // swapping an entry shifts every later slot and sends calls to the wrong method. The
      // trailing integer gives the position of the result parameter. It is 0 for getters, whose
      // single parameter is the out Pointer, and also for copy, forward, reply and replyAll. It is
      // 1 for move and getAssociatedAppointment, whose first parameter is an input (an
      // OutlookFolder or a VariantBool) and whose second is the out Pointer. Entries without that
      // integer, such as setters, close, display and saveAs, take only input values.
      addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] { new Pointer(new OfficeCollection()) }, 0),
            new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] { new Pointer(new AttachmentCollection()) }, 0),
            new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] { new Pointer(new FormDescriptionImpl()) }, 0),
            new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] { new Pointer(new com.evnorex.personal.outlook.InspectorDispatch()) }, 0),
            new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] { new Pointer(new Importance()) }, 0),
            new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] { new Importance() } ),
            new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),
            new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] { new Pointer(new Sensitivity()) }, 0),
            new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] { new Sensitivity() } ),
            new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] { new Pointer(new UserPropertyCollection()) }, 0),
            new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] { new SaveMode() } ),
            new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {} ),
            new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] { new Variant() } ),
            new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] { new OutlookFolder(), new Pointer(new IDispatchImpl()) }, 1),
            new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[] {} ),
            new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] {} ),
            new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] { new BStr(), new Variant() } ),
            new VirtualMethodCallback(this, "getAutoForwarded", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setAutoForwarded", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getDeferredDeliveryTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "setDeferredDeliveryTime", new HResult(), new Parameter[] { new Date() } ),
            new VirtualMethodCallback(this, "getDeleteAfterSubmit", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setDeleteAfterSubmit", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getExpiryTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "setExpiryTime", new HResult(), new Parameter[] { new Date() } ),
            new VirtualMethodCallback(this, "getFlagDueBy", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "setFlagDueBy", new HResult(), new Parameter[] { new Date() } ),
            new VirtualMethodCallback(this, "getFlagRequest", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "setFlagRequest", new HResult(), new Parameter[] { new BStr() } ),
            new VirtualMethodCallback(this, "getFlagStatus", new HResult(), new Parameter[] { new Pointer(new FlagStatus()) }, 0),
            new VirtualMethodCallback(this, "setFlagStatus", new HResult(), new Parameter[] { new FlagStatus() } ),
            new VirtualMethodCallback(this, "getOriginatorDeliveryReportRequested", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setOriginatorDeliveryReportRequested", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getReceivedTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "setReceivedTime", new HResult(), new Parameter[] { new Date() } ),
            new VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[] { new Pointer(new CollectionDispatch4()) }, 0),
            new VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[] { new VariantBool() } ),
            new VirtualMethodCallback(this, "getReminderTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "setReminderTime", new HResult(), new Parameter[] { new Date() } ),
            new VirtualMethodCallback(this, "getReplyRecipients", new HResult(), new Parameter[] { new Pointer(new CollectionDispatch4()) }, 0),
            new VirtualMethodCallback(this, "getSaveSentMessageFolder", new HResult(), new Parameter[] { new Pointer(new OutlookFolder()) }, 0),
            new VirtualMethodCallback(this, "setSaveSentMessageFolder", new HResult(), new Parameter[] { new OutlookFolder() } ),
            new VirtualMethodCallback(this, "getSenderName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getSent", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "getSentOn", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
            new VirtualMethodCallback(this, "getSubmitted", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "forward", new HResult(), new Parameter[] { new Pointer(new MailItemImpl2()) }, 0),
            new VirtualMethodCallback(this, "getAssociatedAppointment", new HResult(), new Parameter[] { new VariantBool(), new Pointer(new AppointmentItem()) }, 1),
            new VirtualMethodCallback(this, "reply", new HResult(), new Parameter[] { new Pointer(new MailItem()) }, 0),
            new VirtualMethodCallback(this, "replyAll", new HResult(), new Parameter[] { new Pointer(new MailItem()) }, 0),
            new VirtualMethodCallback(this, "send", new HResult(), new Parameter[] {} ),
            new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] { new Pointer(new LinksImpl()) }, 0),
            new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[] { new Pointer(new DownloadState()) }, 0),
            new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[] {} ),
            new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[] { new Pointer(new NavigationModules()) }, 0),
            new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[] { new Pointer(new MarkForDownload()) }, 0),
            new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[] { new MarkForDownload() } ),
            new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "getMeetingWorkspaceURL", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getFlagIcon", new HResult(), new Parameter[] { new Pointer(new FlagIcon()) }, 0),
            new VirtualMethodCallback(this, "setFlagIcon", new HResult(), new Parameter[] { new FlagIcon() } ),
            new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[] { new Pointer(new Borders()) }, 0),
            new VirtualMethodCallback(this, "getSenderEmailAddress", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getSenderEmailType", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[] { new Pointer(new PropertyAccessorImpl()) }, 0),

      });

   }
}
