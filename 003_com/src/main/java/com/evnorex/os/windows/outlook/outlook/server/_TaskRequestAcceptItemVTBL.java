/*
 * Builds the COM virtual method table for a server-side object that exposes the
 * _TaskRequestAcceptItem dispatch interface. The constructor passes the class meta info to
 * IDispatchVTBL, then registers one VirtualMethodCallback per interface member. Each callback
 * pairs a Java method name given as a string with an HResult return type and a list of parameter
 * types. Getters receive a Pointer that they fill in, setters receive the bare value, and actions
 * such as save or delete receive either nothing or their arguments. COM calls reach these entries
 * by slot position, so the array order is the interface layout.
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
import com.evnorex.personal.outlook.OutlookTaskItemImpl;

/**
 * The <code>_TaskRequestAcceptItemVTBL</code> class provides an implementation
 * of the _TaskRequestAcceptItem interface methods.
 */
public class _TaskRequestAcceptItemVTBL extends IDispatchVTBL {

    //
    // The constructor.
    //
    public _TaskRequestAcceptItemVTBL(CoClassMetaInfo classMetaInfo) {
        // The superclass is built from the same meta info before any member is added, and
        // addMembers then appends the entries in array order, so inserting, dropping or reordering
        // one shifts every later slot. A caller would then land on the wrong method with the wrong
        // argument layout. The trailing number, where present, matches the index of the Pointer
        // argument. For example, getSize has only Pointer(Int32), so it passes 0. The move and
        // getAssociatedTask entries take an input first and the Pointer second, so they pass 1.
        // Setters and argument-only actions such as display, saveAs and close pass no such number.
        super(classMetaInfo);

        // Add methods callbacks reflecting the _TaskRequestAcceptItem interface structure.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getActions", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new OfficeCollection())}, 0),
                new VirtualMethodCallback(this, "getAttachments", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new AttachmentCollection())}, 0),
                new VirtualMethodCallback(this, "getBillingInformation", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setBillingInformation", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getBody", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setBody", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getCategories", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setCategories", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getCompanies", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setCompanies", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getConversationIndex", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "getConversationTopic", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "getCreationTime", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Date())}, 0),
                new VirtualMethodCallback(this, "getEntryID", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "getFormDescription", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new FormDescriptionImpl())}, 0),
                new VirtualMethodCallback(this, "getGetInspector", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new WindowDispatch())}, 0),
                new VirtualMethodCallback(this, "getImportance", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Importance())}, 0),
                new VirtualMethodCallback(this, "setImportance", new HResult(),
                        new Parameter[]{
                                new Importance()}),
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Date())}, 0),
                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, "getMessageClass", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setMessageClass", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getMileage", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setMileage", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getNoAging", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setNoAging", new HResult(),
                        new Parameter[]{
                                new VariantBool()}),
                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Int32())}, 0),
                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "getSaved", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getSensitivity", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Sensitivity())}, 0),
                new VirtualMethodCallback(this, "setSensitivity", new HResult(),
                        new Parameter[]{
                                new Sensitivity()}),
                new VirtualMethodCallback(this, "getSize", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Int32())}, 0),
                new VirtualMethodCallback(this, "getSubject", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new BStr())}, 0),
                new VirtualMethodCallback(this, "setSubject", new HResult(),
                        new Parameter[]{
                                new BStr()}),
                new VirtualMethodCallback(this, "getUnRead", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setUnRead", new HResult(),
                        new Parameter[]{
                                new VariantBool()}),
                new VirtualMethodCallback(this, "getUserProperties", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new UserPropertiesImpl())}, 0),
                new VirtualMethodCallback(this, "close", new HResult(),
                        new Parameter[]{
                                new SaveMode()}),
                new VirtualMethodCallback(this, "copy", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "delete", new HResult(),
                        new Parameter[]{}),
                new VirtualMethodCallback(this, "display", new HResult(),
                        new Parameter[]{
                                new Variant()}),
                new VirtualMethodCallback(this, "move", new HResult(),
                        new Parameter[]{
                                new OutlookFolder(),
                                new Pointer(
                                        new IDispatchImpl())}, 1),
                new VirtualMethodCallback(this, "printOut", new HResult(),
                        new Parameter[]{}),
                new VirtualMethodCallback(this, "save", new HResult(),
                        new Parameter[]{}),
                new VirtualMethodCallback(this, "saveAs", new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new Variant()}),
                new VirtualMethodCallback(this, "getAssociatedTask", new HResult(),
                        new Parameter[]{
                                new VariantBool(),
                                new Pointer(
                                        new OutlookTaskItemImpl())}, 1),
                new VirtualMethodCallback(this, "getLinks", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new LinksImpl())}, 0),
                new VirtualMethodCallback(this, "getDownloadState", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new DownloadState())}, 0),
                new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(),
                        new Parameter[]{}),
                new VirtualMethodCallback(this, "getItemProperties", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new ItemPropertiesImpl())}, 0),
                new VirtualMethodCallback(this, "getMarkForDownload", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new MarkForDownload())}, 0),
                new VirtualMethodCallback(this, "setMarkForDownload", new HResult(),
                        new Parameter[]{
                                new MarkForDownload()}),
                new VirtualMethodCallback(this, "getIsConflict", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getConflicts", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new Borders())}, 0),
                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new PropertyAccessorDispatch())}, 0),
        });
    }
}
