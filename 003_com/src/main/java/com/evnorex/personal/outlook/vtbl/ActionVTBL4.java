/*
 * Builds the COM virtual table that exposes a dispatch-based action object to native callers. The
 * superclass lays down the standard dispatch slots from the coclass metadata, and the constructor
 * then appends one callback per member of this interface. Each callback binds a slot to a Java
 * method by name, declares an HResult status as its return, and describes the native arguments
 * with template parameter objects. A Pointer around a value marks an argument the Java method
 * writes back to the caller.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Virtual table for an Outlook action interface with Enabled, ActionType and Categories.
 */
public class ActionVTBL4 extends IDispatchVTBL
{
    /**
     * Receives the metadata of the coclass being served; the shown code only hands it to the
     * superclass and keeps no copy.
     */
    public ActionVTBL4(CoClassMetaInfo metaInfo)
    {
        // Has to run before addMembers, because the entries below are appended after the slots the
        // superclass creates.
        super(metaInfo);

        // Property reads take one Pointer and pass 0 as the position of that out parameter, while
        // setEnabled and setCategories take the bare value and pass no position. The array order
        // is the slot order a caller indexes into, so inserting or moving an entry shifts every
        // later slot.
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
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getEnabled", new HResult(), 
                    new Parameter[] {new Pointer(new VariantBool())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"setEnabled", new HResult(), 
                    new Parameter[] {new VariantBool()})
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getActionType", new HResult(), 
                    new Parameter[] {new Pointer(new ActionType())}, 0)
                ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getCategories", new HResult(), 
                     new Parameter[] {new Pointer(new Variant())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setCategories", new HResult(), 
                     new Parameter[] {new Variant()})                 
            });
    }
}
