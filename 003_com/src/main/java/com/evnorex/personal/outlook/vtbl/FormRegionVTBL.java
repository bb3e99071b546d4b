/*
 * Builds the COM virtual table for a form region object. The superclass lays down the dispatch
 * slots from the coclass metadata, and the constructor then appends this interface's members in
 * slot order. Read-only properties such as IsExpanded, Form, Item, Inspector, FormRegionMode,
 * Language, DisplayName and InternalName each write one value through a Pointer. Writable ones
 * such as Detail, SuppressControlReplacement and EnableAutoLayout add a setter that takes the
 * value directly. reflow, select and setControlItemProperty are actions that return only an
 * HResult status.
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
import com.evnorex.personal.outlook.api.FormRegionMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.WindowDispatch;

/**
 * Virtual table for the Outlook FormRegion interface.
 */
public class FormRegionVTBL extends IDispatchVTBL
{
    /**
     * Receives the coclass metadata and passes it to the base table; nothing here keeps it.
     */
    public FormRegionVTBL(CoClassMetaInfo metaInfo)
    {
        // Must come before addMembers, because the members below are appended after the dispatch
        // slots the superclass sets up.
        super(metaInfo);

        // Each getter passes 0 because its only parameter is the Pointer it writes. reflow and
        // select pass empty parameter arrays and no position, since they take no arguments and
        // return only a status. setControlItemProperty takes two inputs, an IDispatchImpl and a
        // BStr, and writes nothing back, so it also has no position. Entries are matched to Java
        // methods by the name string alone, so renaming a method without changing its string
        // breaks that slot. New members belong at the end, because inserting one earlier shifts
        // every later slot.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]
            {
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", 
                    new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", 
                    new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", 
                    new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getParent", new HResult(), 
                    new Parameter[] {new Pointer(new IDispatchImpl())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getIsExpanded", new HResult(), 
                    new Parameter[] {new Pointer(new VariantBool())}, 0)
                ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getForm", new HResult(), 
                     new Parameter[] {new Pointer(new IDispatchImpl())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getDetail", new HResult(), 
                     new Parameter[] {new Pointer(new BStr())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setDetail", new HResult(), 
                     new Parameter[] {new BStr()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", 
                     new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getInspector", 
                     new HResult(), new Parameter[] {new Pointer(new WindowDispatch())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormRegionMode", 
                         new HResult(), new Parameter[] {new Pointer(new FormRegionMode())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getLanguage", 
                     new HResult(), new Parameter[] {new Pointer(new Int32())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "reflow", 
                     new HResult(), new Parameter[] {})
                 , 
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", 
                     new HResult(), new Parameter[] {new Pointer(new BStr())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getInternalName", 
                     new HResult(), new Parameter[] {new Pointer(new BStr())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "setControlItemProperty", 
                     new HResult(), new Parameter[] {new IDispatchImpl(), new BStr()})  
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getSuppressControlReplacement", 
                     new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0) 
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "setSuppressControlReplacement", 
                          new HResult(), new Parameter[] {new VariantBool()})  
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "select", 
                     new HResult(), new Parameter[] {})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnableAutoLayout", 
                          new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0) 
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnableAutoLayout", 
                              new HResult(), new Parameter[] {new VariantBool()})  
            });
    }
}
