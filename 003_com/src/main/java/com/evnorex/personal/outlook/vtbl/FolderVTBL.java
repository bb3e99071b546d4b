/*
 * Builds the method table through which native COM callers reach a Java implementation of a folder
 * object over an IDispatch-based interface. The constructor passes the co-class metadata to the
 * base table and then appends one callback per interface method, in slot order. Each callback
 * names the method, declares an HRESULT result and lists parameter objects that describe how each
 * argument is marshalled. Getters return through a pointer whose position the trailing index
 * gives, and setters and actions take plain inputs. A few calls mix inputs with an out value, as
 * in copyTo, getExplorer, getStorage and getTable.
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
import com.evnorex.personal.outlook.api.StorageIdentifierType;
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ShowItemCount;
import com.evnorex.personal.outlook.ViewCollection;
import com.evnorex.personal.outlook.CalendarFilterDispatch;
import com.evnorex.personal.outlook.CustomPropertyCollection;
import com.evnorex.personal.outlook.ExplorerWrapper;
import com.evnorex.personal.outlook.api.Folders;
import com.evnorex.personal.outlook.MailItem5;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookItems;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RecordsetDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Store;

/**
 * Keeps no fields; the callbacks registered in the constructor live in the base table. After the
 * shared accessors for application, class, session and parent, the entries cover folder identity
 * and contents: item type, message class, description, entry and store IDs, subfolders, items and
 * unread count. Then come folder actions such as copy, delete, display, explorer, move and
 * favorites, followed by web view and address-book settings. The list ends with views, the
 * underlying MAPI object, paths, store and storage access, tables, property access, calendar
 * export and user-defined properties.
 */
public class FolderVTBL extends IDispatchVTBL {

    /**
     * Takes the metadata of the co-class exposing this interface and forwards it unchanged to the
     * base table. The objects in the parameter lists only declare the marshalled type of each
     * argument, for example an Int32 for the unread count or a Store for getStore. getFolders
     * names com.evnorex.personal.outlook.Folders in full because the simple name Folders is
     * imported from the api package. Written bare, it would resolve to that other type and change
     * what the slot is declared to return.
     */
    public FolderVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Must precede addMembers, since Java requires it and the base table's IDispatch slots
        // come before every entry added here. Callers address methods by offset, so the entries
        // must stay in the interface's declared order; inserting one near the top would make a
        // caller of getItems reach getFolders instead. As a worked case, getStorage lists a
        // string, a storage identifier type and a MailItem5 pointer with index 2, so the first two
        // are inputs and the third is filled in. addToFavorites has two Variants and no index, so
        // both are inputs and only the HRESULT comes back.
        super(coClassMetaInfo);
        // The trailing index, where given, marks the parameter that carries the return value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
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
                        this,
                        "getClassProperty",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ClassProperty()),
                        },
                        0
                ),
                new VirtualMethodCallback(
                        this,
                        "getSession",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new SessionObject()),
                        },
                        0
                ),
                new VirtualMethodCallback(
                        this,
                        "getParent",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getDefaultItemType",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new DefaultItemType()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getDefaultMessageClass",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getDescription",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setDescription",
                        new HResult(),
                        new Parameter[]{
                                new BStr(),
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getEntryID",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getFolders",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.Folders())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getItems",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new OutlookItems())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getName",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setName",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getStoreID",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getUnReadItemCount",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "copyTo",
                        new HResult(),
                        new Parameter[]{
                                new OutlookFolder(),
                                new Pointer(new OutlookFolder())
                        },
                        1
                ),

                new VirtualMethodCallback(
                        this,
                        "delete",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "display",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "getExplorer",
                        new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Pointer(new ExplorerWrapper())
                        },
                        1
                ),

                new VirtualMethodCallback(
                        this,
                        "moveTo",
                        new HResult(),
                        new Parameter[]{
                                new OutlookFolder()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getUserPermissions",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getWebViewOn",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setWebViewOn",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getWebViewURL",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setWebViewURL",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getWebViewAllowNavigation",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setWebViewAllowNavigation",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "addToPFFavorites",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "getAddressBookName",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setAddressBookName",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getShowAsOutlookAB",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setShowAsOutlookAB",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getFolderPath",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "addToFavorites",
                        new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Variant(),
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getInAppFolderSyncObject",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setInAppFolderSyncObject",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getCurrentView",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new OutlookView2()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getCustomViewsOnly",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setCustomViewsOnly",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getViews",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ViewCollection()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getMAPIOBJECT",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IUnknownImpl()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getFullFolderPath",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getIsSharePointFolder",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getShowItemCount",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ShowItemCount()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setShowItemCount",
                        new HResult(),
                        new Parameter[]{
                                new ShowItemCount()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getStore",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Store()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getStorage",
                        new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new StorageIdentifierType(),
                                new Pointer(new MailItem5()),
                        },
                        2
                ),

                new VirtualMethodCallback(
                        this,
                        "getTable",
                        new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Variant(),
                                new Pointer(new RecordsetDispatch()),
                        },
                        2
                ),

                new VirtualMethodCallback(
                        this,
                        "getPropertyAccessor",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new PropertyAccessorDispatch()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getCalendarExporter",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new CalendarFilterDispatch()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getUserDefinedProperties",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new CustomPropertyCollection()),
                        },
                        0
                )
        });
    }

}
