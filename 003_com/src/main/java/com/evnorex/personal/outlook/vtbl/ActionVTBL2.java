/*
 * Builds the COM virtual method table for an action object exposed from Java. The base constructor
 * sets up the inherited IDispatch table, and eight more slots are then appended in a fixed order.
 * Each slot pairs a method name with an HResult return and its native parameter types, so a COM
 * client that calls by slot position reaches the Java method of that name.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ActionVTBL2 extends IDispatchVTBL {
    public ActionVTBL2(CoClassMetaInfo classInfo) {
        super(classInfo);
        // Slot order is the binary contract: clients call by position, so inserting or reordering
        // entries shifts every later slot. Each getter takes one Pointer out-parameter and passes
        // 0, which is the index of that pointer. setEnabled takes a VariantBool by value and
        // passes no index, so it returns only the HResult.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                new Pointer(new OutlookApplication())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{
                new Pointer(new ClassProperty())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{
                new Pointer(new SessionObject())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{
                new Pointer(new IDispatchImpl())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{
                new VariantBool()
            }), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getActionType", new HResult(), new Parameter[]{
                new Pointer(new ActionType())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[]{
                new Pointer(new CollectionDispatch4())
            }, 0)
        });

    }
}
