/*
 * Builds the dispatch table through which COM clients call a Java-implemented mail object, as an
 * ordered list of callbacks. The single constructor passes the class metadata to _MAPIPropVTBL and
 * then registers one VirtualMethodCallback per IRDOMail method, numbered 0 to 157 by the trailing
 * comments. Each entry pairs a Java method name with an HResult return type and a list of
 * parameter prototypes. Property getters take a Pointer that receives the value and carry a
 * return-value index, while setters take the value itself. Native callers reach methods by slot
 * position, so reordering or removing an entry shifts every later slot.
 */
package com.evnorex.os.windows.outlook.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOAccountImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOActionsImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOAddressEntryImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOAttachmentsImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOConflictsImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOFolderImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOLinksImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOMailImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDORecipientsImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOStoreImpl;
import com.evnorex.os.windows.outlook.redemption.impl.IRDOUserPropertiesImpl;
import com.evnorex.os.windows.outlook.redemption.rdoMessageAction;

/**
 * Extending _MAPIPropVTBL gives this table the addMembers registration used below; the IRDOMail
 * entries make up the mail-specific part of the layout. Read-only properties appear as a lone
 * getter with no setter slot. For example getCreationTime is 25 and getDeferredDeliveryTime
 * follows directly at 26, and getSize (106) is followed by getSubmitted (107). A new property pair
 * therefore cannot be slotted in where it reads naturally without moving everything after it. The
 * Reserved3 to Reserved5 pairs (147–152) are real Int32 get/set slots and keep later entries such
 * as getActions at 153.
 */
public class IRDOMailVTBL extends _MAPIPropVTBL {
    /**
     * All registration happens during construction, and the object keeps no state of its own
     * beyond what the superclass holds. classMetaInfo goes to the superclass unchanged, so the
     * caller must pass the metadata of the coclass this table serves. Each VirtualMethodCallback
     * is built with this, which ties every entry to this table instance. Because the parameter
     * arrays are created fresh on each construction, two tables built from different metadata do
     * not share prototype objects. A subclass that adds methods would register them after this
     * list, so the 158 IRDOMail slots keep their positions.
     */
    public IRDOMailVTBL(CoClassMetaInfo classMetaInfo) {
        // Java requires this call first, and it also ensures the base class has processed the
        // metadata before addMembers is used on the next statement. Any members the superclass
        // constructor registers are therefore in place before the IRDOMail entries are added.
        // Moving the addMembers call into a helper invoked earlier, or before base setup, is not
        // possible without reworking this constructor. Keeping the base call unchanged is what
        // lets this table present the _MAPIPropVTBL layout followed by the mail methods.
        super(classMetaInfo);
        // The trailing int names the parameter that carries the return value. In getSubject,
        // {Pointer(BStr)} with 0 means the callee writes the subject into parameter 0 and the
        // caller receives it as the result. In move, {IRDOFolderImpl, Pointer(IRDOMailImpl)} with
        // 1 means the folder is an input and the moved mail comes back through parameter 1.
        // Entries with no index, such as setSubject, send, saveAs or display with two Variants,
        // return only the HResult. getParent returns a plain IDispatchImpl and
        // getSaveSentMessageFolder a Variant, rather than a specific interface type.
        addMembers(new Parameter[]{
                // Dual Interface methods (addresses of these methods will be placed in vtbl):
                // all methods have (IN: _this, [n*IN params]; OUT: [m*OUT params], RetVal: HResult)
                // the trailing int, where given, is the index of the parameter that carries the return value


                // IRDOMail
                new VirtualMethodCallback(this, "getEntryID", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 0
                new VirtualMethodCallback(this, "getSubject", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 1
                new VirtualMethodCallback(this, "setSubject", new HResult(),
                        new Parameter[]{new BStr()}),      // 2
                new VirtualMethodCallback(this, "getAlternateRecipientAllowed", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),     // 3
                new VirtualMethodCallback(this, "setAlternateRecipientAllowed", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 4
                new VirtualMethodCallback(this, "getAutoForwarded", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),     // 5
                new VirtualMethodCallback(this, "setAutoForwarded", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 6
                new VirtualMethodCallback(this, "getBCC", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 7
                new VirtualMethodCallback(this, "setBCC", new HResult(),
                        new Parameter[]{new BStr()}),      // 8
                new VirtualMethodCallback(this, "getBillingInformation", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 9
                new VirtualMethodCallback(this, "setBillingInformation", new HResult(),
                        new Parameter[]{new BStr()}),      // 10
                new VirtualMethodCallback(this, "getBody", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 11
                new VirtualMethodCallback(this, "setBody", new HResult(),
                        new Parameter[]{new BStr()}),      // 12
                new VirtualMethodCallback(this, "getBodyFormat", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),          // 13
                new VirtualMethodCallback(this, "setBodyFormat", new HResult(),
                        new Parameter[]{new Int32()}),           // 14
                new VirtualMethodCallback(this, "getCategories", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 15
                new VirtualMethodCallback(this, "setCategories", new HResult(),
                        new Parameter[]{new BStr()}),      // 16
                new VirtualMethodCallback(this, "getCC", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),           // 17
                new VirtualMethodCallback(this, "setCC", new HResult(),
                        new Parameter[]{new BStr()}),    // 18
                new VirtualMethodCallback(this, "getCompanies", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 19
                new VirtualMethodCallback(this, "setCompanies", new HResult(),
                        new Parameter[]{new BStr()}),      // 20
                new VirtualMethodCallback(this, "getConversationIndex", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 21
                new VirtualMethodCallback(this, "setConversationIndex", new HResult(),
                        new Parameter[]{new BStr()}),      // 22
                new VirtualMethodCallback(this, "getConversationTopic", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 23
                new VirtualMethodCallback(this, "setConversationTopic", new HResult(),
                        new Parameter[]{new BStr()}),      // 24
                new VirtualMethodCallback(this, "getCreationTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),    // 25
                new VirtualMethodCallback(this, "getDeferredDeliveryTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),    // 26
                new VirtualMethodCallback(this, "setDeferredDeliveryTime", new HResult(),
                        new Parameter[]{new Date()}),        // 27
                new VirtualMethodCallback(this, "getDeleteAfterSubmit", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),    // 28
                new VirtualMethodCallback(this, "setDeleteAfterSubmit", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 29
                new VirtualMethodCallback(this, "getExpiryTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),    // 30
                new VirtualMethodCallback(this, "setExpiryTime", new HResult(),
                        new Parameter[]{new Date()}),        // 31
                new VirtualMethodCallback(this, "getFlagDueBy", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),       // 32
                new VirtualMethodCallback(this, "setFlagDueBy", new HResult(),
                        new Parameter[]{new Date()}),        // 33
                new VirtualMethodCallback(this, "getFlagIcon", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),          // 34
                new VirtualMethodCallback(this, "setFlagIcon", new HResult(),
                        new Parameter[]{new Int32()}),           // 35
                new VirtualMethodCallback(this, "getFlagRequest", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 36
                new VirtualMethodCallback(this, "setFlagRequest", new HResult(),
                        new Parameter[]{new BStr()}),      // 37
                new VirtualMethodCallback(this, "getFlagStatus", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),       // 38
                new VirtualMethodCallback(this, "setFlagStatus", new HResult(),
                        new Parameter[]{new Int32()}),            // 39
                new VirtualMethodCallback(this, "getHTMLBody", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 40
                new VirtualMethodCallback(this, "setHTMLBody", new HResult(),
                        new Parameter[]{new BStr()}),      // 41
                new VirtualMethodCallback(this, "getImportance", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),          // 42
                new VirtualMethodCallback(this, "setImportance", new HResult(),
                        new Parameter[]{new Int32()}),           // 43
                new VirtualMethodCallback(this, "getInternetCodepage", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 44
                new VirtualMethodCallback(this, "setInternetCodepage", new HResult(),
                        new Parameter[]{new Int32()}),           // 45
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),   // 46
                new VirtualMethodCallback(this, "getMessageClass", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 47
                new VirtualMethodCallback(this, "setMessageClass", new HResult(),
                        new Parameter[]{new BStr()}),      // 48
                new VirtualMethodCallback(this, "getMileage", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 49
                new VirtualMethodCallback(this, "setMileage", new HResult(),
                        new Parameter[]{new BStr()}),   // 50
                new VirtualMethodCallback(this, "getNoAging", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),       // 51
                new VirtualMethodCallback(this, "setNoAging", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 52
                new VirtualMethodCallback(this, "getOriginatorDeliveryReportRequested", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),   // 53
                new VirtualMethodCallback(this, "setOriginatorDeliveryReportRequested", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 54
                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 55
                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 56
                new VirtualMethodCallback(this, "getReadReceiptRequested", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),   // 57
                new VirtualMethodCallback(this, "setReadReceiptRequested", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 58
                new VirtualMethodCallback(this, "getReceivedByEntryID", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 59
                new VirtualMethodCallback(this, "setReceivedByEntryID", new HResult(),
                        new Parameter[]{new BStr()}),      // 60
                new VirtualMethodCallback(this, "getReceivedByName", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 61
                new VirtualMethodCallback(this, "setReceivedByName", new HResult(),
                        new Parameter[]{new BStr()}),      // 62
                new VirtualMethodCallback(this, "getReceivedOnBehalfOfEntryID", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 63
                new VirtualMethodCallback(this, "setReceivedOnBehalfOfEntryID", new HResult(),
                        new Parameter[]{new BStr()}),      // 64
                new VirtualMethodCallback(this, "getReceivedOnBehalfOfName", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 65
                new VirtualMethodCallback(this, "setReceivedOnBehalfOfName", new HResult(),
                        new Parameter[]{new BStr()}),      // 66
                new VirtualMethodCallback(this, "getReceivedTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),      // 67
                new VirtualMethodCallback(this, "setReceivedTime", new HResult(),
                        new Parameter[]{new Date()}),           // 68
                new VirtualMethodCallback(this, "getRecipientReassignmentProhibited", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),   // 69
                new VirtualMethodCallback(this, "setRecipientReassignmentProhibited", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 70
                new VirtualMethodCallback(this, "getReminderOverrideDefault", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),    // 71
                new VirtualMethodCallback(this, "setReminderOverrideDefault", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 72
                new VirtualMethodCallback(this, "getReminderPlaySound", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),       // 73
                new VirtualMethodCallback(this, "setReminderPlaySound", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 74
                new VirtualMethodCallback(this, "getReminderSet", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),       // 75
                new VirtualMethodCallback(this, "setReminderSet", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 76
                new VirtualMethodCallback(this, "getReminderSoundFile", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 77
                new VirtualMethodCallback(this, "setReminderSoundFile", new HResult(),
                        new Parameter[]{new BStr()}),      // 78
                new VirtualMethodCallback(this, "getReminderTime", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),      // 79
                new VirtualMethodCallback(this, "setReminderTime", new HResult(),
                        new Parameter[]{new Date()}),           // 80
                new VirtualMethodCallback(this, "getReplyRecipientNames", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),     // 81
                new VirtualMethodCallback(this, "getSaveSentMessageFolder", new HResult(),
                        new Parameter[]{new Pointer(new Variant())}, 0),    // 82
                new VirtualMethodCallback(this, "setSaveSentMessageFolder", new HResult(),
                        new Parameter[]{new Variant()}),          // 83
                new VirtualMethodCallback(this, "getSenderEmailAddress", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),     // 84
                new VirtualMethodCallback(this, "setSenderEmailAddress", new HResult(),
                        new Parameter[]{new BStr()}),       // 85
                new VirtualMethodCallback(this, "getSenderEmailType", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 86
                new VirtualMethodCallback(this, "setSenderEmailType", new HResult(),
                        new Parameter[]{new BStr()}),      // 87
                new VirtualMethodCallback(this, "getSenderName", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),    // 88
                new VirtualMethodCallback(this, "setSenderName", new HResult(),
                        new Parameter[]{new BStr()}),      // 89
                new VirtualMethodCallback(this, "getSenderEntryID", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),     // 90
                new VirtualMethodCallback(this, "setSenderEntryID", new HResult(),
                        new Parameter[]{new BStr()}),      // 91
                new VirtualMethodCallback(this, "getSensitivity", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),   // 92
                new VirtualMethodCallback(this, "setSensitivity", new HResult(),
                        new Parameter[]{new Int32()}),      // 93
                new VirtualMethodCallback(this, "getSent", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),   // 94
                new VirtualMethodCallback(this, "setSent", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 95
                new VirtualMethodCallback(this, "getSentOn", new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),              // 96
                new VirtualMethodCallback(this, "setSentOn", new HResult(),
                        new Parameter[]{new Date()}),           // 97
                new VirtualMethodCallback(this, "getSentOnBehalfOfName", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 98
                new VirtualMethodCallback(this, "setSentOnBehalfOfName", new HResult(),
                        new Parameter[]{new BStr()}),      // 99
                new VirtualMethodCallback(this, "getSentOnBehalfOfEmailAddress", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 100
                new VirtualMethodCallback(this, "setSentOnBehalfOfEmailAddress", new HResult(),
                        new Parameter[]{new BStr()}),      // 101
                new VirtualMethodCallback(this, "getSentOnBehalfOfEmailType", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 102
                new VirtualMethodCallback(this, "setSentOnBehalfOfEmailType", new HResult(),
                        new Parameter[]{new BStr()}),      // 103
                new VirtualMethodCallback(this, "getSentOnBehalfOfEntryID", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 104
                new VirtualMethodCallback(this, "setSentOnBehalfOfEntryID", new HResult(),
                        new Parameter[]{new BStr()}),      // 105
                new VirtualMethodCallback(this, "getSize", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 106
                new VirtualMethodCallback(this, "getSubmitted", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),       // 107
                new VirtualMethodCallback(this, "getTo", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 108
                new VirtualMethodCallback(this, "setTo", new HResult(),
                        new Parameter[]{new BStr()}),   // 109
                new VirtualMethodCallback(this, "getUnRead", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),   // 110
                new VirtualMethodCallback(this, "setUnRead", new HResult(),
                        new Parameter[]{new VariantBool()}),      // 111
                new VirtualMethodCallback(this, "getVotingResponse", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 112
                new VirtualMethodCallback(this, "setVotingResponse", new HResult(),
                        new Parameter[]{new BStr()}),      // 113
                new VirtualMethodCallback(this, "getRTFBody", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),   // 114
                new VirtualMethodCallback(this, "setRTFBody", new HResult(),
                        new Parameter[]{new BStr()}),      // 115
                new VirtualMethodCallback(this, "send", new HResult(),
                        new Parameter[]{}),                                      // 116
                new VirtualMethodCallback(this, "invokeImport", new HResult(),
                        new Parameter[]{new BStr(), new Variant()}),     // 117
                new VirtualMethodCallback(this, "saveAs", new HResult(),
                        new Parameter[]{new BStr(), new Variant()}),     // 118
                new VirtualMethodCallback(this, "getAttachments", new HResult(),
                        new Parameter[]{new Pointer(new IRDOAttachmentsImpl())}, 0),   // 119
                new VirtualMethodCallback(this, "delete", new HResult(),
                        new Parameter[]{new Variant()}),           // 120
                new VirtualMethodCallback(this, "move", new HResult(),
                        new Parameter[]{new IRDOFolderImpl(), new Pointer(new IRDOMailImpl())}, 1),   // 121
                new VirtualMethodCallback(this, "reply", new HResult(),
                        new Parameter[]{new Pointer(new IRDOMailImpl())}, 0), // 122
                new VirtualMethodCallback(this, "replyAll", new HResult(),
                        new Parameter[]{new Pointer(new IRDOMailImpl())}, 0), // 123
                new VirtualMethodCallback(this, "forward", new HResult(),
                        new Parameter[]{new Pointer(new IRDOMailImpl())}, 0), // 124
                new VirtualMethodCallback(this, "getRecipients", new HResult(),
                        new Parameter[]{new Pointer(new IRDORecipientsImpl())}, 0), // 125
                new VirtualMethodCallback(this, "setRecipients", new HResult(),
                        new Parameter[]{new IRDORecipientsImpl()}),    // 126
                new VirtualMethodCallback(this, "getHidePaperClip", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0), // 127
                new VirtualMethodCallback(this, "setHidePaperClip", new HResult(),
                        new Parameter[]{new VariantBool()}),       // 128
                new VirtualMethodCallback(this, "getSender", new HResult(),
                        new Parameter[]{new Pointer(new IRDOAddressEntryImpl())}, 0),        // 129
                new VirtualMethodCallback(this, "setSender", new HResult(),
                        new Parameter[]{new IRDOAddressEntryImpl()}),          // 130
                new VirtualMethodCallback(this, "getSentOnBehalfOf", new HResult(),
                        new Parameter[]{new Pointer(new IRDOAddressEntryImpl())}, 0), // 131
                new VirtualMethodCallback(this, "setSentOnBehalfOf", new HResult(),
                        new Parameter[]{new IRDOAddressEntryImpl()}),  // 132
                new VirtualMethodCallback(this, "getStore", new HResult(),
                        new Parameter[]{new Pointer(new IRDOStoreImpl())}, 0),      // 133
                new VirtualMethodCallback(this, "getParent", new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),     // 134
                new VirtualMethodCallback(this, "getReplyRecipients", new HResult(),
                        new Parameter[]{new Pointer(new IRDORecipientsImpl())}, 0), // 135
                new VirtualMethodCallback(this, "setReplyRecipients", new HResult(),
                        new Parameter[]{new IRDORecipientsImpl()}),                                          // 136
                new VirtualMethodCallback(this, "abortSubmit", new HResult(),
                        new Parameter[]{}),                                       // 137
                new VirtualMethodCallback(this, "display", new HResult(),
                        new Parameter[]{new Variant(), new Variant()}),                                // 138
                new VirtualMethodCallback(this, "printOut", new HResult(),
                        new Parameter[]{new Variant()}),                                // 139
                new VirtualMethodCallback(this, "doAction", new HResult(),
                        new Parameter[]{new rdoMessageAction(), new Variant()}),                                // 140
                new VirtualMethodCallback(this, "designForm", new HResult(),
                        new Parameter[]{new Variant()}),                                // 141
                new VirtualMethodCallback(this, "getAccount", new HResult(),
                        new Parameter[]{new Pointer(new IRDOAccountImpl())}, 0),            // 142
                new VirtualMethodCallback(this, "setAccount", new HResult(),
                        new Parameter[]{new IRDOAccountImpl()}),                                                                  // 143
                new VirtualMethodCallback(this, "getLinks", new HResult(),
                        new Parameter[]{new Pointer(new IRDOLinksImpl())}, 0),              // 144
                new VirtualMethodCallback(this, "getVotingOptions", new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),         // 145
                new VirtualMethodCallback(this, "setVotingOptions", new HResult(),
                        new Parameter[]{new BStr()}),         // 146
                new VirtualMethodCallback(this, "get_Reserved3", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 147
                new VirtualMethodCallback(this, "set_Reserved3", new HResult(),
                        new Parameter[]{new Int32()}),         // 148
                new VirtualMethodCallback(this, "get_Reserved4", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 149
                new VirtualMethodCallback(this, "set_Reserved4", new HResult(),
                        new Parameter[]{new Int32()}),         // 150
                new VirtualMethodCallback(this, "get_Reserved5", new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),         // 151
                new VirtualMethodCallback(this, "set_Reserved5", new HResult(),
                        new Parameter[]{new Int32()}),          // 152
                new VirtualMethodCallback(this, "getActions", new HResult(),
                        new Parameter[]{new Pointer(new IRDOActionsImpl())}, 0),        // 153
                new VirtualMethodCallback(this, "markRead", new HResult(),
                        new Parameter[]{new VariantBool()}),          // 154
                new VirtualMethodCallback(this, "getConflicts", new HResult(),
                        new Parameter[]{new Pointer(new IRDOConflictsImpl())}, 0), // 155
                new VirtualMethodCallback(this, "getUserProperties", new HResult(),
                        new Parameter[]{new Pointer(new IRDOUserPropertiesImpl())}, 0), // 156
                new VirtualMethodCallback(this, "getModified", new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),       // 157
        });
    }
}
