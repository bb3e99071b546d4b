/*
 * Builds the native dispatch table for a single navigation module rather than a collection,
 * registering eleven callbacks in the constructor. Application, class, session, parent, module
 * type and name are read-only here, each with only a getter. Position and Visible come as get and
 * set pairs. The module's groups come back through a NavigationGroups2 out pointer.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.NavigationGroups2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class NavigationModuleDispatch extends IDispatchVTBL
{
    public NavigationModuleDispatch(CoClassMetaInfo info)
    {
        super(info);

        // Every getter carries index 0 because its only parameter is the out Pointer. setPosition
        // and setVisible take their Int32 and VariantBool by value and have no index. Slot order
        // follows array order, so a new accessor must go where the interface definition places it.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(),
                new Parameter[]{new Pointer(new NavigationModuleType())}, 0),
            new VirtualMethodCallback(this, "getName", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getPosition", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setPosition", new HResult(),
                new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getVisible", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setVisible", new HResult(),
                new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getNavigationGroups", new HResult(),
                new Parameter[]{new Pointer(new NavigationGroups2())}, 0)
        });
    }
}
