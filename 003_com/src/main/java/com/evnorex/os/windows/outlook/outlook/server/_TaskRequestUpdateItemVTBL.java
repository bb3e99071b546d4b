/*
 * Builds the native method table through which COM clients call into a Java-implemented task
 * request update item. The base IDispatchVTBL is built first from the class meta-info. The
 * constructor then appends one VirtualMethodCallback per interface member, each giving a Java
 * method name, an HResult return type and parameter templates. Property reads take a Pointer that
 * receives the value, writes take the value itself, and actions such as delete, printOut and save
 * take an empty parameter array.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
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
 * Declares no fields; every entry lives in the table inherited from IDispatchVTBL, and that table
 * is filled once, inside the constructor, so it is complete as soon as construction returns.
 */
public class _TaskRequestUpdateItemVTBL extends IDispatchVTBL {

    /**
     * coClassMetaInfo is only handed to the base class; the callbacks added here do not depend on
     * it, so every instance gets the same list of members in the same order.
     */
    public _TaskRequestUpdateItemVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Java requires this call to run first, and it builds the inherited IDispatch part of the
        // table, so the members added below go into a table that already exists.
        super(coClassMetaInfo);

        // Order is the contract here: native callers reach a method by its position in the table,
        // so inserting, dropping or swapping an entry shifts every later slot and routes calls to
        // the wrong Java method. Each getter sits directly before its setter, as with getBody and
        // setBody. The trailing integer appears only where a Pointer receives a result and equals
        // that Pointer's index in the parameter array. It is 0 for one-argument getters and 1 for
        // move, whose MAPIFolderImpl input is at 0, and for getAssociatedTask, after its
        // VariantBool flag.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(),
                new Parameter[]{new Pointer(new OfficeCollection())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(),
                new Parameter[]{new Pointer(new AttachmentCollection())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime", new HResult(),
                new Parameter[]{new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription", new HResult(),
                new Parameter[]{new Pointer(new FormDescriptionImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector", new HResult(),
                new Parameter[]{new Pointer(new WindowDispatch())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(),
                new Parameter[]{new Pointer(new Importance())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance", new HResult(),
                new Parameter[]{new Importance()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime", new HResult(),
                new Parameter[]{new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(),
                new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging", new HResult(),
                new Parameter[]{new VariantBool()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity", new HResult(),
                new Parameter[]{new Pointer(new Sensitivity())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity", new HResult(),
                new Parameter[]{new Sensitivity()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject", new HResult(),
                new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead", new HResult(),
                new Parameter[]{new VariantBool()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties", new HResult(),
                new Parameter[]{new Pointer(new UserPropertiesImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "close", new HResult(),
                new Parameter[]{new SaveMode()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(),
                new Parameter[]{new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(),
                new Parameter[]{new OutlookFolder(), new Pointer(new IDispatchImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(),
                new Parameter[]{new BStr(), new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAssociatedTask", new HResult(),
                new Parameter[]{new VariantBool(), new Pointer(new OutlookTaskItemImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks", new HResult(),
                new Parameter[]{new Pointer(new LinksImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDownloadState", new HResult(),
                new Parameter[]{new Pointer(new DownloadState())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItemProperties", new HResult(),
                new Parameter[]{new Pointer(new ItemPropertiesImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMarkForDownload", new HResult(),
                new Parameter[]{new Pointer(new MarkForDownload())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMarkForDownload", new HResult(),
                new Parameter[]{new MarkForDownload()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsConflict", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConflicts", new HResult(),
                new Parameter[]{new Pointer(new Borders())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getPropertyAccessor", new HResult(),
                new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
        };
        // Registers the whole array in one call, in array order. The name strings must match the
        // Java methods exactly, odd ones such as getGetInspector and getClassProperty included.
        // The freshly built parameter objects such as new BStr() act as type templates for
        // marshalling and carry no data of their own.
        addMembers(callbacks);
    }
}
