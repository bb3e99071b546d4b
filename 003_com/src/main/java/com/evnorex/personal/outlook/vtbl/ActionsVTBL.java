/*
 * Builds the COM virtual table for a dispatch-based collection object. The superclass supplies the
 * dispatch slots from the coclass metadata, and the constructor appends the collection's own
 * members after them: first the four common properties, then count, item lookup and add. Each
 * entry reaches a Java method by name and returns an HResult status.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.WindowDispatch;

/**
 * Virtual table for an Outlook collection interface with Count, Item and Add.
 */
public class ActionsVTBL extends IDispatchVTBL
{
    /**
     * Takes the coclass metadata, which only the base table uses.
     */
    public ActionsVTBL(CoClassMetaInfo metaInfo)
    {
        // Runs first so the appended members come after the inherited dispatch slots.
        super(metaInfo);

        // item and add each take one input and write their result through the second parameter, so
        // they pass 1 as the out-parameter position, while getCount writes an Int32 at position 0.
        // The compiler does not check the method name strings, so each one must match its Java
        // method exactly.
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
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getCount", new HResult(), 
                    new Parameter[] {new Pointer(new Int32())}, 0)
                ,                
                new CoInterfaceVTBL.VirtualMethodCallback(this,"item", new HResult(), 
                    new Parameter[] {new Variant(), new Pointer(new WindowDispatch())}, 1)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"add", new HResult(), 
                    new Parameter[] {new IDispatchImpl(), new Pointer(new WindowDispatch())}, 1)
            });
    }
}
