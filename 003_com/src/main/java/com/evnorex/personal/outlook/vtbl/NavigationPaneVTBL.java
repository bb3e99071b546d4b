/*
 * Registers the native slots of the dispatch interface this table serves: the shared application,
 * class, session and parent getters, a module type getter and a name getter, read/write position
 * and visibility, and a navigation-groups getter. Read-only members pass one out pointer at index
 * 0; each setter takes the new value directly and returns just the HResult status.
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

/**
 * Holds no state; the slot list built in the constructor is all it adds.
 */
public class NavigationPaneVTBL extends IDispatchVTBL {

    public NavigationPaneVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Hands the coclass metadata to the base class; the entries below follow whatever the base
        // registers.
        super(coClassMetaInfo);
        // Order defines slots: getPosition and setPosition, then getVisible and setVisible, must
        // stay adjacent and in this sequence. Moving any of them shifts every later entry,
        // including getNavigationGroups at the end.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.OutlookApplication())))
            }, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
                new Pointer(((new ClassProperty())))
            }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.SessionObject())))
            }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[] {
                new Pointer(((new NavigationModuleType())))
            }, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] {
                new Int32()
            }), new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] {
                new Pointer(((new VariantBool())))
            }, 0), new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] {
                new VariantBool()
            }), new VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.NavigationGroups2())))
            }, 0)
        });
    }
}
