/*
 * Builds the COM virtual method table that lets native callers reach a Java-side Outlook
 * appointment object through the JNIWrapper automation server classes. All the work happens in the
 * constructor: the base IDispatchVTBL first sets up its own slots from the server metadata, then
 * one addMembers call appends an ordered array of callbacks. Each callback pairs a Java method
 * name with an HResult return and templates for the native parameters, so the library can convert
 * the raw arguments of an incoming vtable call. Position in the array is the slot number, so the
 * order of entries is the interface contract.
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
import com.evnorex.personal.outlook.AccountDispatch;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.BusyStatus;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.MailItem;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.MeetingResponse;
import com.evnorex.personal.outlook.api.MeetingStatus;
import com.evnorex.personal.outlook.MailItemImpl2;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.api.NetMeetingType;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookFolder2;
import com.evnorex.personal.outlook.OutlookFolderItems;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RecurrencePatternDispatch;
import com.evnorex.personal.outlook.api.RecurrenceState;
import com.evnorex.personal.outlook.api.ResponseStatus;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.TimeZoneDispatch;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.api.Importance;

/**
 * Holds no state of its own, and everything it adds is fixed at construction. Each entry names a
 * method for the dispatcher to call, so a slot listed here without a matching method of that exact
 * name has nothing to run when a client calls it.
 */
public class AppointmentItemVTBL extends IDispatchVTBL
{
  /**
   * The server metadata passed in is handed straight to the base table, and this class reads
   * nothing from it itself. A new table is built on each construction, and every entry uses fresh
   * parameter templates rather than sharing instances.
   */
  public AppointmentItemVTBL(CoClassMetaInfo aServerInfo)
  {
    // Must run before addMembers, and Java requires it first in any case: the base table registers
    // the inherited slots, so the entries added below land after them in the order COM clients
    // expect.
    super(aServerInfo);
    // Entries follow the interface's slot order, property reads before writes, so inserting,
    // removing or swapping one shifts every later slot and a native call would reach the wrong
    // Java method with the wrong argument layout. Read accessors take a Pointer to a template,
    // such as a BStr for text, VariantBool for flags, Date for times or Int32 for numbers, and the
    // value is written back through it. Write accessors take the bare value. The trailing integer,
    // present only on entries with such an out pointer, is that pointer's position: 0 for a
    // getter, 1 for move(folder, out), 3 for respond(response, Variant, Variant, out). Entries
    // such as delete, save or send pass no parameters at all. Variant slots (display, saveAs,
    // respond) carry optional arguments.
    addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(
                this,
                "getApplication",
                new HResult(),
                new Parameter[]{
                    new Pointer(new OutlookApplication()),
                },
                0
            ),
            new VirtualMethodCallback(
                this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())},
                0
            ),
            new VirtualMethodCallback(
                this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())},
                0
            ),
            new VirtualMethodCallback(
                this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())},
                0
            ),
            new VirtualMethodCallback(
                this, "getActions", new HResult(),
                new Parameter[]{new Pointer(new OfficeCollection())},
                0
            ),
            new VirtualMethodCallback(
                this, "getAttachments", new HResult(),
                new Parameter[]{new Pointer(new AttachmentCollection())},
                0
            ),
            new VirtualMethodCallback(
                this, "getBillingInformation", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setBillingInformation", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getBody", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setBody", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getCategories", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setCategories", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getCompanies", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setCompanies", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getConversationIndex", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getConversationTopic", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getCreationTime", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "getEntryID", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getFormDescription", new HResult(),
                new Parameter[]{new Pointer(new OutlookFolder2())},
                0
            ),
            new VirtualMethodCallback(
                this, "getGetInspector", new HResult(),
                new Parameter[]{new Pointer(new WindowDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "getImportance", new HResult(),
                new Parameter[]{new Pointer(new Importance())},
                0
            ),
            new VirtualMethodCallback(
                this, "setImportance", new HResult(),
                new Parameter[]{new Importance()}
            ),
            new VirtualMethodCallback(
                this, "getLastModificationTime", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "getMAPIOBJECT", new HResult(),
                new Parameter[]{new Pointer(new IUnknownImpl())},
                0
            ),
            new VirtualMethodCallback(
                this, "getMessageClass", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setMessageClass", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getMileage", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setMileage", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getNoAging", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNoAging", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getOutlookInternalVersion", new HResult(),
                new Parameter[]{new Pointer(new Int32())},
                0
            ),
            new VirtualMethodCallback(
                this, "getOutlookVersion", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getSaved", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "getSensitivity", new HResult(),
                new Parameter[]{new Pointer(new Sensitivity())},
                0
            ),
            new VirtualMethodCallback(
                this, "setSensitivity", new HResult(),
                new Parameter[]{new Sensitivity()}
            ),
            new VirtualMethodCallback(
                this, "getSize", new HResult(),
                new Parameter[]{new Pointer(new Int32())},
                0
            ),
            new VirtualMethodCallback(
                this, "getSubject", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setSubject", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getUnRead", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setUnRead", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getUserProperties", new HResult(),
                new Parameter[]{new Pointer(new UserPropertyCollection())},
                0
            ),
            new VirtualMethodCallback(
                this, "close", new HResult(),
                new Parameter[]{new SaveMode()}
            ),
            new VirtualMethodCallback(
                this, "copy", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())},
                0
            ),
            new VirtualMethodCallback(
                this, "delete", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "display", new HResult(),
                new Parameter[]{new Variant()}
            ),
            new VirtualMethodCallback(
                this, "move", new HResult(),
                new Parameter[]{
                    new OutlookFolder(),
                    new Pointer(new IDispatchImpl()),
                },
                1
            ),
            new VirtualMethodCallback(
                this, "printOut", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "save", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "saveAs", new HResult(),
                new Parameter[]{
                    new BStr(),
                    new Variant(),
                }
            ),
            new VirtualMethodCallback(
                this, "getAllDayEvent", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setAllDayEvent", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getBusyStatus", new HResult(),
                new Parameter[]{new Pointer(new BusyStatus())},
                0
            ),
            new VirtualMethodCallback(
                this, "setBusyStatus", new HResult(),
                new Parameter[]{new BusyStatus()}
            ),
            new VirtualMethodCallback(
                this, "getDuration", new HResult(),
                new Parameter[]{new Pointer(new Int32())},
                0
            ),
            new VirtualMethodCallback(
                this, "setDuration", new HResult(),
                new Parameter[]{new Int32()}
            ),
            new VirtualMethodCallback(
                this, "getEnd", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setEnd", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getIsOnlineMeeting", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setIsOnlineMeeting", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getIsRecurring", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "getLocation", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setLocation", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getMeetingStatus", new HResult(),
                new Parameter[]{new Pointer(new MeetingStatus())},
                0
            ),
            new VirtualMethodCallback(
                this, "setMeetingStatus", new HResult(),
                new Parameter[]{new MeetingStatus()}
            ),
            new VirtualMethodCallback(
                this, "getNetMeetingAutoStart", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetMeetingAutoStart", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getNetMeetingOrganizerAlias", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetMeetingOrganizerAlias", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getNetMeetingServer", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetMeetingServer", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getNetMeetingType", new HResult(),
                new Parameter[]{new Pointer(new NetMeetingType())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetMeetingType", new HResult(),
                new Parameter[]{new NetMeetingType()}
            ),
            new VirtualMethodCallback(
                this, "getOptionalAttendees", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setOptionalAttendees", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getOrganizer", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getRecipients", new HResult(),
                new Parameter[]{new Pointer(new CollectionDispatch4())},
                0
            ),
            new VirtualMethodCallback(
                this, "getRecurrenceState", new HResult(),
                new Parameter[]{new Pointer(new RecurrenceState())},
                0
            ),
            new VirtualMethodCallback(
                this, "getReminderMinutesBeforeStart", new HResult(),
                new Parameter[]{new Pointer(new Int32())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReminderMinutesBeforeStart", new HResult(),
                new Parameter[]{new Int32()}
            ),
            new VirtualMethodCallback(
                this, "getReminderOverrideDefault", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReminderOverrideDefault", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getReminderPlaySound", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReminderPlaySound", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getReminderSet", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReminderSet", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getReminderSoundFile", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReminderSoundFile", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getReplyTime", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setReplyTime", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getRequiredAttendees", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setRequiredAttendees", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getResources", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setResources", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getResponseRequested", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setResponseRequested", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getResponseStatus", new HResult(),
                new Parameter[]{new Pointer(new ResponseStatus())},
                0
            ),
            new VirtualMethodCallback(
                this, "getStart", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setStart", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "clearRecurrencePattern", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "forwardAsVcal", new HResult(),
                new Parameter[]{new Pointer(new MailItem())},
                0
            ),
            new VirtualMethodCallback(
                this, "getRecurrencePattern", new HResult(),
                new Parameter[]{new Pointer(new RecurrencePatternDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "respond", new HResult(),
                new Parameter[]{
                    new MeetingResponse(),
                    new Variant(),
                    new Variant(),
                    new Pointer(new MailItemImpl2()),
                },
                3
            ),
            new VirtualMethodCallback(
                this, "send", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "getNetMeetingDocPathName", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetMeetingDocPathName", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getNetShowURL", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setNetShowURL", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getLinks", new HResult(),
                new Parameter[]{new Pointer(new OutlookFolderItems())},
                0
            ),
            new VirtualMethodCallback(
                this, "getConferenceServerAllowExternal", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setConferenceServerAllowExternal", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getConferenceServerPassword", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "setConferenceServerPassword", new HResult(),
                new Parameter[]{new BStr()}
            ),
            new VirtualMethodCallback(
                this, "getItemProperties", new HResult(),
                new Parameter[]{new Pointer(new NavigationModules())},
                0
            ),
            new VirtualMethodCallback(
                this, "getDownloadState", new HResult(),
                new Parameter[]{new Pointer(new DownloadState())},
                0
            ),
            new VirtualMethodCallback(
                this, "showCategoriesDialog", new HResult(),
                new Parameter[]{}
            ),
            new VirtualMethodCallback(
                this, "getInternetCodepage", new HResult(),
                new Parameter[]{new Pointer(new Int32())},
                0
            ),
            new VirtualMethodCallback(
                this, "setInternetCodepage", new HResult(),
                new Parameter[]{new Int32()}
            ),
            new VirtualMethodCallback(
                this, "getMarkForDownload", new HResult(),
                new Parameter[]{new Pointer(new MarkForDownload())},
                0
            ),
            new VirtualMethodCallback(
                this, "setMarkForDownload", new HResult(),
                new Parameter[]{new MarkForDownload()}
            ),
            new VirtualMethodCallback(
                this, "getIsConflict", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "getMeetingWorkspaceURL", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getAutoResolvedWinner", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "getConflicts", new HResult(),
                new Parameter[]{new Pointer(new Borders())},
                0
            ),
            new VirtualMethodCallback(
                this, "getPropertyAccessor", new HResult(),
                new Parameter[]{new Pointer(new PropertyAccessorDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "getSendUsingAccount", new HResult(),
                new Parameter[]{new Pointer(new AccountDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "setSendUsingAccount", new HResult(),
                new Parameter[]{new AccountDispatch()}
            ),
            new VirtualMethodCallback(
                this, "getGlobalAppointmentID", new HResult(),
                new Parameter[]{new Pointer(new BStr())},
                0
            ),
            new VirtualMethodCallback(
                this, "getForceUpdateToAllAttendees", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())},
                0
            ),
            new VirtualMethodCallback(
                this, "setForceUpdateToAllAttendees", new HResult(),
                new Parameter[]{new VariantBool()}
            ),
            new VirtualMethodCallback(
                this, "getStartUTC", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setStartUTC", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getEndUTC", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setEndUTC", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getStartInStartTimeZone", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setStartInStartTimeZone", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getEndInEndTimeZone", new HResult(),
                new Parameter[]{new Pointer(new Date())},
                0
            ),
            new VirtualMethodCallback(
                this, "setEndInEndTimeZone", new HResult(),
                new Parameter[]{new Date()}
            ),
            new VirtualMethodCallback(
                this, "getStartTimeZone", new HResult(),
                new Parameter[]{new Pointer(new TimeZoneDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "setStartTimeZone", new HResult(),
                new Parameter[]{new TimeZoneDispatch()}
            ),
            new VirtualMethodCallback(
                this, "getEndTimeZone", new HResult(),
                new Parameter[]{new Pointer(new TimeZoneDispatch())},
                0
            ),
            new VirtualMethodCallback(
                this, "setEndTimeZone", new HResult(),
                new Parameter[]{new TimeZoneDispatch()}
            )
        });
  }
}
