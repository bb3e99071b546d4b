/*
 * Builds the vtable through which a COM server exposes a folder view, mapping each slot to a named
 * Java method with marshalling prototypes for its arguments. The constructor is the only member:
 * it hands the coclass meta info to the base class and then appends every entry in one addMembers
 * call, so the table is complete once the object exists. Calls come in three shapes: actions with
 * no arguments such as apply or save, getters that write one result through a Pointer, and setters
 * that take a value and write nothing. Every slot reports its outcome as an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.AutoPreview;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExpandCollapseSetting;
import com.evnorex.personal.outlook.api.GridLineStyle;
import com.evnorex.personal.outlook.api.MultiLineMode;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.CollectionDispatch3;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.ItemCollection2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewCollectionImpl;

/**
 * Takes the IDispatch part of the table from IDispatchVTBL. Only the view-specific slots are
 * declared here, and they are added after the base class is built, so they follow the inherited
 * ones.
 */
public class ViewVtbl extends IDispatchVTBL
{
    /**
     * Needs the meta info of the coclass that owns this table. The same instance goes to super
     * unchanged, and nothing else is read from it here.
     */
    public ViewVtbl(CoClassMetaInfo coClassMetaInfo)
    {
        // Runs before addMembers, which Java requires of a super call, so the base part of the
        // table exists before the view entries are attached.
        super(coClassMetaInfo);

        // Order is the binary contract: a caller reaches a method by its slot, so inserting a
        // property in the middle moves every later one. Most properties are a getter followed at
        // once by its setter. getSaveOption, getStandard, getViewType, the three font getters and
        // the four collection getters have no setter. copy's result index is 2: the name BStr and
        // the SaveOption fill positions 0 and 1, and the new view is written through the Pointer
        // at 2. apply, delete, reset, save and goToDate give no index because they return only the
        // HResult.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{new BStr(), new SaveOption(), new Pointer(new OutlookView2())}, 2),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "getLanguage", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setLanguage", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getLockUserChanges", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setLockUserChanges", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getSaveOption", new HResult(), new Parameter[]{new Pointer(new SaveOption())}, 0),
                new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[]{new Pointer(new ViewType())}, 0),
                new VirtualMethodCallback(this, "getXML", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setXML", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "goToDate", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getViewFields", new HResult(), new Parameter[]{new Pointer(new ViewCollectionImpl())}, 0),
                new VirtualMethodCallback(this, "getGroupByFields", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch3())}, 0),
                new VirtualMethodCallback(this, "getSortFields", new HResult(), new Parameter[]{new Pointer(new CollectionDispatch3())}, 0),
                new VirtualMethodCallback(this, "getMaxLinesInMultiLineView", new HResult(), new Parameter[]{new Pointer(new com.jniwrapper.Int32())}, 0),
                new VirtualMethodCallback(this, "setMaxLinesInMultiLineView", new HResult(), new Parameter[]{new com.jniwrapper.Int32()}),
                new VirtualMethodCallback(this, "getAutomaticGrouping", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setAutomaticGrouping", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getDefaultExpandCollapseSetting", new HResult(), new Parameter[]{new Pointer(new ExpandCollapseSetting())}, 0),
                new VirtualMethodCallback(this, "setDefaultExpandCollapseSetting", new HResult(), new Parameter[]{new ExpandCollapseSetting()}),
                new VirtualMethodCallback(this, "getAutomaticColumnSizing", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setAutomaticColumnSizing", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getMultiLine", new HResult(), new Parameter[]{new Pointer(new MultiLineMode())}, 0),
                new VirtualMethodCallback(this, "setMultiLine", new HResult(), new Parameter[]{new MultiLineMode()}),
                new VirtualMethodCallback(this, "getMultiLineWidth", new HResult(), new Parameter[]{new Pointer(new com.jniwrapper.Int32())}, 0),
                new VirtualMethodCallback(this, "setMultiLineWidth", new HResult(), new Parameter[]{new com.jniwrapper.Int32()}),
                new VirtualMethodCallback(this, "getAllowInCellEditing", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setAllowInCellEditing", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getShowNewItemRow", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setShowNewItemRow", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getGridLineStyle", new HResult(), new Parameter[]{new Pointer(new GridLineStyle())}, 0),
                new VirtualMethodCallback(this, "setGridLineStyle", new HResult(), new Parameter[]{new GridLineStyle()}),
                new VirtualMethodCallback(this, "getShowItemsInGroups", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setShowItemsInGroups", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getShowReadingPane", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setShowReadingPane", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getHideReadingPaneHeaderInfo", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setHideReadingPaneHeaderInfo", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getShowUnreadAndFlaggedMessages", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setShowUnreadAndFlaggedMessages", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getRowFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new VirtualMethodCallback(this, "getColumnFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new VirtualMethodCallback(this, "getAutoPreviewFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new VirtualMethodCallback(this, "getAutoPreview", new HResult(), new Parameter[]{new Pointer(new AutoPreview())}, 0),
                new VirtualMethodCallback(this, "setAutoPreview", new HResult(), new Parameter[]{new AutoPreview()}),
                new VirtualMethodCallback(this, "getAutoFormatRules", new HResult(), new Parameter[]{new Pointer(new ItemCollection2())}, 0)
        });
    }
}
