/*
 * Registers the seven native slots of a navigation module dispatch interface: the shared
 * application, class, session and parent getters, followed by item, name and type getters. Every
 * entry is read-only, with one pointer argument at index 0 that receives the result and an HResult
 * status as its return.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;

public class NavigationModuleVTBL2 extends IDispatchVTBL {

    public NavigationModuleVTBL2(CoClassMetaInfo coClassMetaInfo) {
        // Forwards the coclass metadata to the IDispatch base before any slot is added.
        super(coClassMetaInfo);
        // getType reuses the ClassProperty template of getClassProperty, so both slots marshal the
        // same value type; entry order is slot order, so keep it.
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
            }, 0), new VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
                new Pointer(((new ClassProperty())))
            }, 0)
        });
    }
}
