/*
 * Builds the COM function table for a Java-served rule action object. After the inherited
 * IDispatch slots, it appends accessors for the owning application, class, session and parent, an
 * enabled flag, the action type and a recipients collection. Native clients call these slots by
 * position, with results returned through Pointer arguments.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

//+---------------------------------------------------------------------------
//
//  Class:      _SendRuleActionVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _SendRuleAction COM server implementation
//
//----------------------------------------------------------------------------
public class _SendRuleActionVTBL extends IDispatchVTBL
{
    /**
     * Takes the served class's metadata, which the superclass needs to build the dispatch part of
     * the table.
     */
    public _SendRuleActionVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Must finish before the appends below, so that the custom slots land after the inherited
        // IDispatch entries.
        super(classMetaInfo);

        // Only setEnabled accepts input. The other entries are read-only getters whose trailing 0
        // marks their single Pointer element as the out-argument. getActionType and getRecipients
        // come last, so adding members anywhere but the end would move those slots.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getEnabled", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setEnabled", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getActionType", 
                new HResult(), new Parameter[]{new Pointer(new ActionType())}, 0),
            new VirtualMethodCallback(this, "getRecipients", 
                new HResult(), new Parameter[]{new Pointer(new CollectionDispatch4())}, 0),
        });
    }
}
