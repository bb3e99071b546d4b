/*
 * Builds the COM virtual table for a flag action object. The superclass creates the dispatch slots
 * from the coclass metadata, and the constructor appends this interface's members after them.
 * First come the four common properties, then the Enabled pair and ActionType read, then get/set
 * pairs for FlagTo and MarkInterval. Each entry binds a slot to a Java method by its name string
 * and returns an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Virtual table for an Outlook flag action interface (FlagTo, MarkInterval).
 */
public class FlagActionVTBL extends IDispatchVTBL
{
    /**
     * Accepts the coclass metadata and forwards it to the base table without storing it.
     */
    public FlagActionVTBL(CoClassMetaInfo metaInfo)
    {
        // Must precede addMembers so the flag action members sit after the inherited dispatch
        // slots.
        super(metaInfo);
        
        // Getters wrap their result type in a Pointer and pass 0 as the position of that out
        // parameter. Setters such as setFlagTo and setMarkInterval take the plain value and omit
        // the position. The order here is the slot order, so an entry that is moved or inserted
        // shifts every member after it.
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
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getFlagTo", new HResult(), 
                    new Parameter[] {new Pointer(new BStr())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"setFlagTo", new HResult(), 
                    new Parameter[] {new BStr()})   
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getMarkInterval", new HResult(), 
                    new Parameter[] {new Pointer(new MarkInterval())}, 0)
                ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setMarkInterval", new HResult(), 
                    new Parameter[] {new MarkInterval()})
            });
    }
}
