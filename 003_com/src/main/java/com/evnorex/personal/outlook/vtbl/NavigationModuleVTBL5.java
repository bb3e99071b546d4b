/*
 * Defines the COM method table that a navigation-module object served from Java through JNIWrapper
 * exposes beyond IDispatch. Eleven callbacks are appended in one call. They are the shared
 * application, class, session and parent getters, then the module's type, name and groups as
 * read-only values, and its position and visibility as read/write pairs.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.NavigationGroups2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Holds nothing beyond what IDispatchVTBL keeps; constructing it is the whole job.
 */
public class NavigationModuleVTBL5 extends IDispatchVTBL {
    public NavigationModuleVTBL5(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Position travels as Int32 and visibility as VariantBool. In both pairs the getter
        // receives a Pointer marked with index 0 and the setter the bare value.
        // getNavigationGroups returns a NavigationGroups2 through a Pointer, like the other
        // object-valued getters. Reordering any entry moves the slot of every entry after it.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[]{new Pointer(new NavigationModuleType())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[]{new Int32()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[]{new VariantBool()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[]{new Pointer(new NavigationGroups2())}, 0)});
    }
}
