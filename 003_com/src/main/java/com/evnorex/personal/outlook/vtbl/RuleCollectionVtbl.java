/*
 * Lays out the vtable through which a COM server exposes a rule collection. It holds the common
 * application, class, session and parent getters, then count, lookup, add, find and remove.
 * Building the object fills the table, no other state is kept, and each call returns an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyItem;

public class RuleCollectionVtbl extends IDispatchVTBL {

    public RuleCollectionVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The result index follows each signature's length. item's Variant key puts its result at
        // 1. add's name, PropertyType and two Variant arguments put it at 4, and find's name and
        // Variant put it at 2. remove passes only an Int32 and gives no index because nothing is
        // written back. Keep the positions fixed, since callers match slots by order.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new UserPropertyItem())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(), new PropertyType(), new Variant(), new Variant(), new Pointer(new UserPropertyItem())}, 4),
            new VirtualMethodCallback(this, "find", new HResult(), new Parameter[]{new BStr(), new Variant(), new Pointer(new UserPropertyItem())}, 2),
            new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Int32()})
        });
    }


}
