/*
 * Describes, for a COM server, the vtable of a dual interface over a collection of rule actions,
 * so that native callers can reach Java methods by slot. The constructor fills the whole table
 * from the coclass meta info, and the class holds no other state. Each entry pairs a method name
 * with parameter prototypes that say how arguments are marshalled. Every entry returns an HResult,
 * and any result is written back through a Pointer argument rather than returned directly.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.ApplicationDispatch;
import com.evnorex.personal.outlook.ApplicationDispatch2;
import com.evnorex.personal.outlook.MailItem6;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.api.Rule2;
import com.evnorex.personal.outlook.RuleActionWrapper;
import com.evnorex.personal.outlook.RuleDispatch;
import com.evnorex.personal.outlook.RuleObject;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Extends IDispatchVTBL, so the entries added here come after the IDispatch part of the table that
 * the base class sets up.
 */
public class RuleActionCollectionVtbl  extends IDispatchVTBL {

    /**
     * Needs the meta info of the coclass being served. It goes straight to the base class before
     * any entry is added.
     */
    public RuleActionCollectionVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Array order is slot order: moving, inserting or removing an entry shifts every later
        // slot and breaks callers built against this layout. The trailing number is the zero-based
        // position of the Pointer that carries the result. It is 0 for the one-argument getters
        // and 1 for item, whose Int32 index comes first. The objects inside each Pointer only
        // describe the types to marshal and hold no argument values. The method names are plain
        // strings, so the compiler does not check them. The first four entries repeat in each of
        // the other tables here.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Int32(), new Pointer(new ApplicationDispatch())}, 1),
            new VirtualMethodCallback(this, "getCopyToFolder", new HResult(), new Parameter[]{new Pointer(new RuleObject())}, 0),
            new VirtualMethodCallback(this, "getDeletePermanently", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getDelete", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getDesktopAlert", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getNotifyDelivery", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getNotifyRead", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getStop", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0),
            new VirtualMethodCallback(this, "getMoveToFolder", new HResult(), new Parameter[]{new Pointer(new RuleObject())}, 0),
            new VirtualMethodCallback(this, "getCC", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.RuleDispatch())}, 0),
            new VirtualMethodCallback(this, "getForward", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.RuleDispatch())}, 0),
            new VirtualMethodCallback(this, "getForwardAsAttachment", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.RuleDispatch())}, 0),
            new VirtualMethodCallback(this, "getRedirect", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.RuleDispatch())}, 0),
            new VirtualMethodCallback(this, "getAssignToCategory", new HResult(), new Parameter[]{new Pointer(new MailItem6())}, 0),
            new VirtualMethodCallback(this, "getPlaySound", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch2())}, 0),
            new VirtualMethodCallback(this, "getMarkAsTask", new HResult(), new Parameter[]{new Pointer(new RuleDispatch())}, 0),    
            new VirtualMethodCallback(this, "getNewItemAlert", new HResult(), new Parameter[]{new Pointer(new RuleActionWrapper())}, 0),
            new VirtualMethodCallback(this, "getClearCategories", new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch())}, 0)
        });
    }
 
}
