/*
 * Builds the native method table that a COM server uses to expose a task item through a dispatch
 * interface, so that each slot a client calls is tied to a method name on this object. The
 * constructor first gives the class meta information to the IDispatchVTBL base. It then builds one
 * VirtualMethodCallback for each task item member and registers the whole list in a single
 * addMembers call. Each callback records the method name, an HResult result type, the native
 * parameter types to marshal and, for calls that yield a value, which parameter receives it. The
 * class declares no fields of its own, so everything it sets up is held by the base table once the
 * constructor returns.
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
import com.evnorex.personal.outlook.api.DelegationState;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Ownership;
import com.evnorex.personal.outlook.api.ResponseState;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Status;
import com.evnorex.personal.outlook.AccountDispatch;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookTaskItemImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.RecurrencePatternDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.WindowDispatch;

// The trailing int of a callback is the index of its out (return value) parameter.
public class TaskItemDispatch extends IDispatchVTBL {

    /**
     * Takes the coclass description that the server is being built for. The table is complete when
     * the constructor returns, so no further setup call is needed before the object is used. Every
     * slot defined here returns an HResult, which is how success or failure reaches the COM
     * caller; values travel only through the parameters. Across the table, strings are marshalled
     * as BStr, timestamps as Date, flags as VariantBool, numbers as Int32, and task-specific
     * enumerations as their own parameter types such as Importance or Status.
     */
    public TaskItemDispatch(CoClassMetaInfo classMetaInfo) {
        // Java requires the base constructor to run first, and here it gets the meta information
        // before any member exists. Each callback below passes this to the base, so they rely on
        // the base already being initialised. The array that follows lists only task item members;
        // no IUnknown or IDispatch method appears in it.
        super(classMetaInfo);

        // Array order is slot order. COM clients call an interface method by its position in the
        // vtable, so inserting, removing or swapping an entry shifts every later slot and sends
        // calls to the wrong method. Properties follow one pattern: a getter wraps its value type
        // in a Pointer and names index 0 as its out parameter, as getSubject does with a Pointer
        // to a BStr. The matching setter, setSubject, takes the bare BStr and gives no index.
        // Read-only properties such as getEntryID or getSize have only a getter. Actions such as
        // delete, save or send pass an empty parameter array. Each Parameter object is a new,
        // empty instance whose only role here is to say which native type that argument has.
        IDispatchVTBL.VirtualMethodCallback members[] = {
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]
                        {
                                new Pointer(new OutlookApplication())
                        }, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]
                        {
                                new Pointer(new ClassProperty())
                        }, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]
                        {
                                new Pointer(new SessionObject())
                        }, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]
                        {
                                new Pointer(new IDispatchImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[]
                        {
                                new Pointer(new OfficeCollection())
                        }, 0),
                new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[]
                        {
                                new Pointer(new AttachmentCollection())
                        }, 0),
                new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[]
                        {
                                new Pointer(new FormDescriptionImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[]
                        {
                                new Pointer(new WindowDispatch())
                        }, 0),
                new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[]
                        {
                                new Pointer(new Importance())
                        }, 0),
                new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[]
                        {
                                new Importance()
                        }),
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]
                        {
                                new Pointer(new IUnknownImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[]
                        {
                                new Pointer(new Sensitivity())
                        }, 0),
                new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[]
                        {
                                new Sensitivity()
                        }),
                new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[]
                        {
                                new Pointer(new UserPropertyCollection())
                        }, 0),
                new VirtualMethodCallback(this, "close", new HResult(), new Parameter[]
                        {
                                new SaveMode()
                        }),
                new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]
                        {
                                new Pointer(new IDispatchImpl())
                        }, 0),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "display", new HResult(), new Parameter[]
                        {
                                new Variant()
                        }),
                new VirtualMethodCallback(this, "move", new HResult(), new Parameter[]
                        {
                                new OutlookFolder(), new Pointer(new IDispatchImpl())
                        }, 1),
                new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[]
                        {
                                new BStr(), new Variant()
                        }),
                new VirtualMethodCallback(this, "getActualWork", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "setActualWork", new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new VirtualMethodCallback(this, "getCardData", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setCardData", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getComplete", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setComplete", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getContacts", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setContacts", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getContactNames", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setContactNames", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getDateCompleted", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "setDateCompleted", new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new VirtualMethodCallback(this, "getDelegationState", new HResult(), new Parameter[]
                        {
                                new Pointer(new DelegationState())
                        }, 0),
                new VirtualMethodCallback(this, "getDelegator", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "getDueDate", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "setDueDate", new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new VirtualMethodCallback(this, "getIsRecurring", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "getOrdinal", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "setOrdinal", new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new VirtualMethodCallback(this, "getOwner", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setOwner", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getOwnership", new HResult(), new Parameter[]
                        {
                                new Pointer(new Ownership())
                        }, 0),
                new VirtualMethodCallback(this, "getPercentComplete", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "setPercentComplete", new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[]
                        {
                                new Pointer(new CollectionDispatch4())
                        }, 0),
                new VirtualMethodCallback(this, "getReminderTime", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "setReminderTime", new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new VirtualMethodCallback(this, "getReminderOverrideDefault", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setReminderOverrideDefault", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getReminderPlaySound", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setReminderPlaySound", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getReminderSoundFile", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setReminderSoundFile", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getResponseState", new HResult(), new Parameter[]
                        {
                                new Pointer(new ResponseState())
                        }, 0),
                new VirtualMethodCallback(this, "getRole", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setRole", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getSchedulePlusPriority", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setSchedulePlusPriority", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getStartDate", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "setStartDate", new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new VirtualMethodCallback(this, "getStatus", new HResult(), new Parameter[]
                        {
                                new Pointer(new Status())
                        }, 0),
                new VirtualMethodCallback(this, "setStatus", new HResult(), new Parameter[]
                        {
                                new Status()
                        }),
                new VirtualMethodCallback(this, "getStatusOnCompletionRecipients", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setStatusOnCompletionRecipients", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getStatusUpdateRecipients", new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this, "setStatusUpdateRecipients", new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new VirtualMethodCallback(this, "getTeamTask", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "setTeamTask", new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this, "getTotalWork", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "setTotalWork", new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new VirtualMethodCallback(this, "assign", new HResult(), new Parameter[]
                        {
                                new Pointer(new OutlookTaskItemImpl())
                        }, 0),
                new VirtualMethodCallback(this, "cancelResponseState", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "clearRecurrencePattern", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "getRecurrencePattern", new HResult(), new Parameter[]
                        {
                                new Pointer(new RecurrencePatternDispatch())
                        }, 0),
                new VirtualMethodCallback(this, "markComplete", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "respond", new HResult(), new Parameter[]
                        {
                                new ResponseState(), new Variant(), new Variant(), new Pointer(new OutlookTaskItemImpl())
                        }, 3),
                new VirtualMethodCallback(this, "send", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "skipRecurrence", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "statusReport", new HResult(), new Parameter[]
                        {
                                new Pointer(new IDispatchImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[]
                        {
                                new Pointer(new LinksImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[]
                        {
                                new Pointer(new DownloadState())
                        }, 0),
                new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[]
                        {
                        }),
                new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[]
                        {
                                new Pointer(new NavigationModules())
                        }, 0),
                new VirtualMethodCallback(this, "getInternetCodepage", new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this, "setInternetCodepage", new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[]
                        {
                                new Pointer(new MarkForDownload())
                        }, 0),
                new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[]
                        {
                                new MarkForDownload()
                        }),
                new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[]
                        {
                                new Pointer(new Borders())
                        }, 0),
                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]
                        {
                                new Pointer(new PropertyAccessorImpl())
                        }, 0),
                new VirtualMethodCallback(this, "getSendUsingAccount", new HResult(), new Parameter[]
                        {
                                new Pointer(new AccountDispatch())
                        }, 0),
                new VirtualMethodCallback(this, "setSendUsingAccount", new HResult(), new Parameter[]
                        {
                                new AccountDispatch()
                        }),
                new VirtualMethodCallback(this, "getToDoTaskOrdinal", new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new VirtualMethodCallback(this, "setToDoTaskOrdinal", new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
        };
        // Hands the finished array to the base table in one call, after every entry has been
        // built, so all slots are added together and in the order written above. Worked
        // out-parameter indices: move takes the target folder at index 0 and the Pointer that
        // receives the moved item at index 1, so it passes 1. respond passes 3, because its
        // ResponseState and two Variant arguments fill indexes 0 to 2 and the Pointer to the
        // resulting task item sits at 3. Calls that act but return nothing, like close with its
        // SaveMode or display with its Variant, give no index at all.
        addMembers(members);
    }
}
