/*
 * Builds the COM virtual method table through which native COM callers reach a Java object that
 * acts as this item, on top of the IDispatch support of its base class. The constructor passes the
 * class meta info to IDispatchVTBL and then registers one VirtualMethodCallback per interface
 * slot. Each callback names a method as a string, declares an HResult return and describes its
 * argument types. Property reads receive a Pointer to the value type and property writes receive
 * the bare value. Actions such as save, delete, move and saveAs are registered the same way, and
 * the class holds no state of its own.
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
 * Declares no fields or methods of its own; all it adds is the callback list handed to addMembers,
 * so an instance is fully set up once its constructor returns. Each instance builds its own table
 * from the single CoClassMetaInfo it receives and shares nothing with other instances. Any later
 * change to the interface means editing that one list rather than adding members here.
 */
public class _TaskRequestItemVTBL extends IDispatchVTBL
{
    /**
     * classMetaInfo goes straight to the superclass and is not read anywhere else in this class.
     * Whatever the base class expects of it therefore applies unchanged, and this constructor adds
     * no checks of its own for a null or mismatched value.
     */
    public _TaskRequestItemVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Java requires this call to come first, which guarantees the IDispatchVTBL base is fully
        // constructed before addMembers runs. The item-specific entries below can therefore rely
        // on whatever the base has prepared.
        super(classMetaInfo);
        // Entries are positional because a COM client calls by slot index. Inserting, removing or
        // reordering one shifts every later slot and routes calls to the wrong method. Names are
        // plain strings, so the compiler does not catch a misspelling. Every entry returns
        // HResult. The trailing number appears only when there is a Pointer argument and gives
        // that Pointer's index in the array. For example, getBody takes only a Pointer to BStr, so
        // it is 0. move takes a MAPIFolderImpl and then a Pointer to IDispatchImpl, so it is 1.
        // getAssociatedTask takes a VariantBool and then a Pointer to _TaskItemImpl, so it is also
        // 1. Get and set entries for one property sit in adjacent slots.
        addMembers(
                new VirtualMethodCallback[] {
                    new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
                    new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
                    new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
                    new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
                    new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] { new Pointer(new OfficeCollection()) }, 0),
                    new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] { new Pointer(new AttachmentCollection()) }, 0),
                    new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
                    new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] { new Pointer(new FormDescriptionImpl()) }, 0),
                    new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] { new Pointer(new WindowDispatch()) }, 0),
                    new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] { new Pointer(new Importance()) }, 0),
                    new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] { new Importance() }),
                    new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] { new Pointer(new Date()) }, 0),
                    new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),
                    new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
                    new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] { new VariantBool() }),
                    new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                    new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
                    new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] { new Pointer(new Sensitivity()) }, 0),
                    new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] { new Sensitivity() }),
                    new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                    new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                    new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] { new BStr() }),
                    new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
                    new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] { new VariantBool() }),
                    new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] { new Pointer(new UserPropertiesImpl()) }, 0),
                    new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] { new SaveMode() }),
                    new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
                    new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {  }),
                    new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] { new Variant() }),
                    new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] { new OutlookFolder(), new Pointer(new IDispatchImpl()) }, 1),
                    new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[] {  }),
                    new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] {  }),
                    new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] { new BStr(), new Variant() }),
                    new VirtualMethodCallback(this, "getAssociatedTask", new HResult(), new Parameter[] { new VariantBool(), new Pointer(new OutlookTaskItemImpl()) }, 1),
                    new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] { new Pointer(new LinksImpl()) }, 0),
                    new VirtualMethodCallback(this, "getDownloadState", new HResult(), new Parameter[] { new Pointer(new DownloadState()) }, 0),
                    new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[] {  }),
                    new VirtualMethodCallback(this, "getItemProperties", new HResult(), new Parameter[] { new Pointer(new ItemPropertiesImpl()) }, 0),
                    new VirtualMethodCallback(this, "getMarkForDownload", new HResult(), new Parameter[] { new Pointer(new MarkForDownload()) }, 0),
                    new VirtualMethodCallback(this, "setMarkForDownload", new HResult(), new Parameter[] { new MarkForDownload() }),
                    new VirtualMethodCallback(this, "getIsConflict", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
                    new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
                    new VirtualMethodCallback(this, "getConflicts", new HResult(), new Parameter[] { new Pointer(new Borders()) }, 0),
                    new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[] { new Pointer(new PropertyAccessorDispatch()) }, 0)
                }
        );
    }
}
