/*
 * Builds the method table through which a COM client calls a Java-side implementation of an
 * application-level automation object. The constructor hands the coclass metadata to the IDispatch
 * base, then registers one VirtualMethodCallback per interface method, in a fixed order that
 * decides each method's slot. Each callback names the Java method to invoke, declares an HResult
 * status as its native return, and lists Parameter templates for the argument types to marshal.
 * Where a method returns a result, the callback also gives the index of the argument that carries
 * it back to the caller.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.FeatureInstallFlag;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ObjectReferenceInfo;
import com.evnorex.personal.outlook.ExplorerCollection;
import com.evnorex.personal.outlook.FolderProxy;

/**
 * Adds no fields or methods of its own; its whole contribution is the slot list built in the
 * constructor, on top of the dispatch behaviour inherited from IDispatchVTBL. Each Parameter is
 * created fresh inside its own callback, so no two slots share a template object.
 */
public class ApplicationVTBL2 extends IDispatchVTBL {

    /**
     * Takes the metadata of the coclass being served; the object goes straight to the base class
     * and is not stored here.
     */
    public ApplicationVTBL2(CoClassMetaInfo coClassMetaInfo) {
        // Must come before addMembers, as Java requires, so whatever the base constructor
        // registers precedes the entries added below.
        super(coClassMetaInfo);
        // Array order is slot order: inserting, removing or swapping an entry shifts every later
        // slot and sends native calls to the wrong Java method, so changes must follow the
        // interface layout exactly. The trailing int is the zero-based position of the out
        // argument in the Parameter array. getName has one Pointer to BStr and index 0, createItem
        // has a DefaultItemType then a Pointer and index 1, and advancedSearch has a BStr, three
        // Variants and a Pointer to FolderProxy and index 4. Entries with no index, such as quit,
        // setFeatureInstall and getNewNickNames, return only their HResult.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.OutlookApplication())))
            }, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
                new Pointer(((new ClassProperty())))
            }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.SessionObject())))
            }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getAssistant", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.AssistantObject())))
            }, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getVersion", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "activeExplorer", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.ExplorerWrapper())))
            }, 0), new VirtualMethodCallback(this, "activeInspector", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.WindowDispatch())))
            }, 0), new VirtualMethodCallback(this, "createItem", new HResult(), new Parameter[] {
                new DefaultItemType(), new Pointer(((new IDispatchImpl())))
            }, 1), new VirtualMethodCallback(this, "createItemFromTemplate", new HResult(), new Parameter[] {
                new BStr(), ((new Variant())), new Pointer(((new IDispatchImpl())))
            }, 2), new VirtualMethodCallback(this, "createObject", new HResult(), new Parameter[] {
                new BStr(), new Pointer(((new IDispatchImpl())))
            }, 1), new VirtualMethodCallback(this, "getNamespace", new HResult(), new Parameter[] {
                new BStr(), new Pointer(((new com.evnorex.personal.outlook.SessionObject())))
            }, 1), new VirtualMethodCallback(this, "quit", new HResult(), new Parameter[0]), new VirtualMethodCallback(this, "getCOMAddIns", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.CommandBarControls())))
            }, 0), new VirtualMethodCallback(this, "getExplorers", new HResult(), new Parameter[] {
                new Pointer(((new ExplorerCollection())))
            }, 0), new VirtualMethodCallback(this, "getInspectors", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.NameSpaceDispatch())))
            }, 0), new VirtualMethodCallback(this, "getLanguageSettings", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.AccessibleRelation())))
            }, 0), new VirtualMethodCallback(this, "getProductCode", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getAnswerWizard", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.Folder())))
            }, 0), new VirtualMethodCallback(this, "getFeatureInstall", new HResult(), new Parameter[] {
                new Pointer(((new FeatureInstallFlag())))
            }, 0), new VirtualMethodCallback(this, "setFeatureInstall", new HResult(), new Parameter[] {
                new FeatureInstallFlag()
            }), new VirtualMethodCallback(this, "activeWindow", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "copyFile", new HResult(), new Parameter[] {
                new BStr(), new BStr(), new Pointer(((new IDispatchImpl())))
            }, 2), new VirtualMethodCallback(this, "advancedSearch", new HResult(), new Parameter[] {
                new BStr(), ((new Variant())), ((new Variant())), ((new Variant())), new Pointer(((new FolderProxy())))
            }, 4), new VirtualMethodCallback(this, "isSearchSynchronous", new HResult(), new Parameter[] {
                new BStr(), new Pointer(((new VariantBool())))
            }, 1), new VirtualMethodCallback(this, "getNewNickNames", new HResult(), new Parameter[] {
                new Pointer.Const(((new Variant())))
            }), new VirtualMethodCallback(this, "getReminders", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.NavigationGroups2())))
            }, 0), new VirtualMethodCallback(this, "getDefaultProfileName", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getIsTrusted", new HResult(), new Parameter[] {
                new Pointer(((new VariantBool())))
            }, 0), new VirtualMethodCallback(this, "getObjectReference", new HResult(), new Parameter[] {
                new IDispatchImpl(), new ObjectReferenceInfo(), new Pointer(((new IDispatchImpl())))
            }, 2), new VirtualMethodCallback(this, "getAssistance", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.HelpSystem())))
            }, 0), new VirtualMethodCallback(this, "getTimeZones", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.TimeZoneConverter())))
            }, 0)
        });
    }
}
