/*
 * Builds the native method table through which a COM client calls a Java implementation of the
 * _RuleActions interface. The constructor lets IDispatchVTBL register its inherited entries and
 * then appends one VirtualMethodCallback per interface method. Each callback pairs a method name
 * with an HResult return and prototypes of the native parameters. Slots are reached by position,
 * so the array order must match the interface's declared method order exactly. Most entries are
 * getters that return their value through a single Pointer out-parameter; item is the one entry
 * that also takes an input.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Virtual method table of the Outlook _RuleActions COM interface.
 */
public class _RuleActionsVTBL extends IDispatchVTBL
{
    /**
     * Takes the class metadata the server layer supplies and forwards it unchanged to the
     * superclass. The class declares no fields, so everything it holds lives in the superclass
     * plus the callbacks appended below.
     */
    public _RuleActionsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Java requires this call to come first, and it also fixes the layout: whatever entries
        // the superclass registers take the leading slots, so the callbacks below land after them,
        // where a client expects the _RuleActions methods.
        super(classMetaInfo);
        // Each callback is built from five things: the target (this table), the Java method name
        // as a string, an HResult result prototype, the parameter prototypes, and a trailing
        // number equal to the position of the Pointer out-parameter in that array. That number is
        // 0 when the pointer is the only parameter, and 1 for item, whose Int32 index comes first.
        // Because the method is named only by a string, the compiler will not catch a renamed Java
        // method. Moving or removing an entry shifts every later slot, so a client would then
        // reach the wrong method.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.OutlookApplication())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.SessionObject())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(),
                        new Parameter[]{
                                new Int32(),
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCopyToFolder", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleObject())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeletePermanently", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDelete", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDesktopAlert", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNotifyDelivery", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNotifyRead", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getStop", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMoveToFolder", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleObject())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCC", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getForward", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getForwardAsAttachment", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRedirect", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAssignToCategory", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.MailItem6())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPlaySound", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMarkAsTask", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNewItemAlert", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleActionWrapper())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClearCategories", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ApplicationDispatch())
                        }, 0)
        });
    }
}
