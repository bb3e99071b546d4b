/*
 * Builds the COM-facing method table for a mail-item automation interface, so native callers can
 * reach Java methods by slot. The constructor hands its CoClassMetaInfo to IDispatchVTBL, then
 * appends VirtualMethodCallback entries in one array whose order fixes each slot. Each entry pairs
 * a method name with an HResult result and the native parameter types. A trailing integer, when
 * present, picks which parameter carries the value handed back. Accessors that return other
 * objects use wrapper types such as OutlookApplication, SessionObject or AttachmentCollection for
 * their out-pointers. Plain properties use BStr, VariantBool, Int32, Date or the enum-like types
 * from the api package.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.OutlookFolder2;
import com.evnorex.personal.outlook.OutlookFolderItems;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.OutlookTaskItemImpl;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.NavigationModules;

/**
 * Carries no fields, and all behaviour comes from the table filled in by the constructor on top of
 * the inherited IDispatch layout. A read-only property appears as a getter with no setter, as with
 * getEntryID, getCreationTime, getSize and getSaved, so a client has no slot through which to
 * write them. getParent and copy return through a generic IDispatchImpl pointer rather than a
 * specific wrapper, so the caller receives only a dispatch interface and must query for anything
 * more specific.
 */
public class MailItemVtbl2 extends IDispatchVTBL {

    /**
     * Entries follow a few shapes. A getter like getSubject takes Parameter[]{Pointer(BStr)} with
     * index 0, meaning parameter 0 is the out-slot through which the string goes back, while
     * setSubject takes the bare BStr and no index. Methods with inputs and a result put the result
     * last. move gets an OutlookFolder at position 0 and a Pointer to an IDispatchImpl at position
     * 1, and index 1 marks that pointer. getAssociatedTask likewise has a VariantBool input with
     * its task out-pointer at 1. delete, save, printOut and showCategoriesDialog take no
     * parameters and have no result index.
     */
    public MailItemVtbl2(CoClassMetaInfo index) {
        // Has to precede addMembers so the IDispatch base slots exist before the mail-item entries
        // are appended after them. Callers index the table rather than look up names, so
        // inserting, dropping or reordering any entry shifts every later slot. close, display and
        // saveAs take only inputs: a SaveMode, a Variant, or a BStr followed by a Variant. They
        // show that an entry without a trailing index gives back nothing beyond its HResult.
        super(index);

        // the trailing index marks the parameter that carries the return value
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
                new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[]{new Pointer(new OutlookFolder2())}, 0),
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
                new VirtualMethodCallback(this, "getAssociatedTask", new HResult(), new Parameter[]{new VariantBool(), new Pointer(new OutlookTaskItemImpl())}, 1),
                new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[]{new Pointer(new OutlookFolderItems())}, 0),
                new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[]{new Pointer(new DownloadState())}, 0),
                new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[]{new Pointer(new NavigationModules())}, 0),
                new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[]{new Pointer(new MarkForDownload())}, 0),
                new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[]{new MarkForDownload()}),
                new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[]{new Pointer(new Borders())}, 0),
                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0)
        });
    }
}
