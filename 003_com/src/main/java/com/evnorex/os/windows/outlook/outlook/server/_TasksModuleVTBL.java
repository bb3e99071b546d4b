/*
 * Builds the COM method table for a tasks navigation module. After the base IDispatchVTBL is
 * created from the meta-info, eleven callbacks are appended in slot order. The shared application,
 * class, session and parent getters come first, then the module's own type, name, position,
 * visibility and navigation groups.
 */
package com.evnorex.os.windows.outlook.outlook.server;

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
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.NavigationGroups2;

/**
 * Keeps no fields; its only work is filling the inherited table during construction.
 */
public class _TasksModuleVTBL extends IDispatchVTBL {

    public _TasksModuleVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Position is the one Int32 property that can be written here. getPosition passes a
        // Pointer at index 0 to receive the number, while setPosition takes a bare Int32 and so
        // has no result index. Moving getNavigationGroups ahead of the visibility pair would shift
        // its slot and mismatch what native callers expect at that position.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks =
        {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNavigationModuleType", new HResult(),
                new Parameter[]{new Pointer(new NavigationModuleType())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition", new HResult(),
                new Parameter[]{new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getVisible", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setVisible", new HResult(),
                new Parameter[]{new VariantBool()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNavigationGroups", new HResult(),
                new Parameter[]{new Pointer(new NavigationGroups2())}, 0),
        };

        // Appends the eleven entries after the inherited IDispatch entries, keeping the order they
        // have in the array.
        this.addMembers(callbacks);
    }
}
