/*
 * Builds the COM virtual table for a dispatch-based collection. The superclass creates the
 * dispatch slots from the coclass metadata, and the constructor appends the four common
 * properties, then the count, item lookup and AppFolders accessor. Each entry names its Java
 * method and returns an HResult status.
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
import com.evnorex.personal.outlook.Action2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;

/**
 * Virtual table for an Outlook collection interface with Count, Item and AppFolders.
 * The trailing number of a callback is the index of its return value parameter.
 */
public class FoldersVTBL extends IDispatchVTBL
{
    /**
     * Takes the coclass metadata, which only the superclass constructor uses here.
     */
    public FoldersVTBL(CoClassMetaInfo metaInfo)
    {
        // Runs first so the appended members follow the inherited dispatch slots.
        super(metaInfo);

        // item takes a Variant key and writes an Action2 through its second parameter, hence 1.
        // getAppFolders has only the out parameter, hence 0. Reordering the entries changes the
        // slot each caller reaches.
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
                    new Parameter[] {new Variant(), new Pointer(new Action2())}, 1)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getAppFolders", new HResult(), 
                    new Parameter[] {new Pointer(new Action2())}, 0)
            });
    }
}
