/*
 * Builds the COM method table for a table-view object on top of JNIWrapper's IDispatchVTBL,
 * following the same shape as _SyncObjectVTBL and _TableVTBL. The constructor forwards the class
 * metadata to the base and then registers every callback in one addMembers call. The list opens
 * with the same four application, class, session and parent getters, then the view actions apply,
 * copy, delete, reset and save, then a long run of property accessors. A property that can be both
 * read and written appears as a getter directly followed by its setter. The table is fixed at
 * construction, and nothing in this class adds entries later.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Like the other two VTBL classes, it declares no fields and no methods of its own, so all of its
 * behaviour sits in the constructor and in the inherited IDispatchVTBL. To change which methods a
 * table view exposes, edit the callback array below and keep each entry's name, parameter list and
 * trailing number consistent with one another.
 */
public class _TableViewVTBL extends com.jniwrapper.win32.automation.server.IDispatchVTBL {

    /**
     * The CoClassMetaInfo is not stored here and is only passed to the base. Each construction
     * allocates a fresh Parameter array for every entry, including new impl or enum objects inside
     * each Pointer. No two entries share a Parameter instance, even where several describe the
     * same type, such as the three _ViewFontImpl getters.
     */
    public _TableViewVTBL(CoClassMetaInfo classMetaInfo) {
        // Java requires this call first, so the IDispatch base is set up with the metadata before
        // addMembers is called on this object.
        super(classMetaInfo);

        // Getters take one Pointer and end with 0, the index of that Pointer. Setters take the
        // bare value, such as a VariantBool, Int32, BStr or Ol enum, with no number. copy ends
        // with 2 because its ViewImpl Pointer follows a BStr and an OlViewSaveOption. goToDate
        // passes a Date by value. getSaveOption, getStandard, getViewType, the field and font
        // getters and getAutoFormatRules have no setter entry. getGroupByFields and getSortFields
        // both describe _OrderFieldsImpl. apply, delete, reset and save take empty arrays.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "copy", new HResult(),
            new Parameter[]{new BStr(), new com.evnorex.personal.outlook.api.SaveOption(),
                new Pointer(new com.evnorex.personal.outlook.ViewImpl())}, 2),
            new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "getLanguage", new HResult(),
            new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setLanguage", new HResult(),
            new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getLockUserChanges", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setLockUserChanges", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getName", new HResult(),
            new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setName", new HResult(),
            new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getSaveOption", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.SaveOption())}, 0),
            new VirtualMethodCallback(this, "getStandard", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "getViewType", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.ViewType())}, 0),
            new VirtualMethodCallback(this, "getXML", new HResult(),
            new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setXML", new HResult(),
            new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "goToDate", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.com.types.Date()}),
            new VirtualMethodCallback(this, "getFilter", new HResult(),
            new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setFilter", new HResult(),
            new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getViewFields", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.ViewCollectionImpl())}, 0),
            new VirtualMethodCallback(this, "getGroupByFields", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.CollectionDispatch3())}, 0),
            new VirtualMethodCallback(this, "getSortFields", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.CollectionDispatch3())}, 0),
            new VirtualMethodCallback(this, "getMaxLinesInMultiLineView", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.Int32())}, 0),
            new VirtualMethodCallback(this, "setMaxLinesInMultiLineView", new HResult(),
            new Parameter[]{new com.jniwrapper.Int32()}),
            new VirtualMethodCallback(this, "getAutomaticGrouping", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setAutomaticGrouping", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getDefaultExpandCollapseSetting", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.ExpandCollapseSetting())}, 0),
            new VirtualMethodCallback(this, "setDefaultExpandCollapseSetting", new HResult(),
            new Parameter[]{new com.evnorex.personal.outlook.api.ExpandCollapseSetting()}),
            new VirtualMethodCallback(this, "getAutomaticColumnSizing", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setAutomaticColumnSizing", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getMultiLine", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.MultiLineMode())}, 0),
            new VirtualMethodCallback(this, "setMultiLine", new HResult(),
            new Parameter[]{new com.evnorex.personal.outlook.api.MultiLineMode()}),
            new VirtualMethodCallback(this, "getMultiLineWidth", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.Int32())}, 0),
            new VirtualMethodCallback(this, "setMultiLineWidth", new HResult(),
            new Parameter[]{new com.jniwrapper.Int32()}),
            new VirtualMethodCallback(this, "getAllowInCellEditing", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setAllowInCellEditing", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getShowNewItemRow", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setShowNewItemRow", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getGridLineStyle", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.GridLineStyle())}, 0),
            new VirtualMethodCallback(this, "setGridLineStyle", new HResult(),
            new Parameter[]{new com.evnorex.personal.outlook.api.GridLineStyle()}),
            new VirtualMethodCallback(this, "getShowItemsInGroups", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setShowItemsInGroups", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getShowReadingPane", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setShowReadingPane", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getHideReadingPaneHeaderInfo", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setHideReadingPaneHeaderInfo", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getShowUnreadAndFlaggedMessages", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0),
            new VirtualMethodCallback(this, "setShowUnreadAndFlaggedMessages", new HResult(),
            new Parameter[]{new com.jniwrapper.win32.automation.types.VariantBool()}),
            new VirtualMethodCallback(this, "getRowFont", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
            new VirtualMethodCallback(this, "getColumnFont", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
            new VirtualMethodCallback(this, "getAutoPreviewFont", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
            new VirtualMethodCallback(this, "getAutoPreview", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.AutoPreview())}, 0),
            new VirtualMethodCallback(this, "setAutoPreview", new HResult(),
            new Parameter[]{new com.evnorex.personal.outlook.api.AutoPreview()}),
            new VirtualMethodCallback(this, "getAutoFormatRules", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.ItemCollection2())}, 0)});
    }
}
