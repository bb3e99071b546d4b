/*
 * Builds the method table through which native COM callers reach a Java implementation of a
 * navigation module over an IDispatch-based interface. After the base table's slots it appends the
 * shared application, class, session and parent accessors, then the module's type, name, position,
 * visibility and navigation groups.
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
 * Keeps no state of its own. Position and visibility are the only writable properties. Each is a
 * pair: a getter that returns through a pointer at index 0, and a setter that takes the value
 * directly, such as an Int32 for setPosition.
 */
public class NavigationModuleVTBL4 extends IDispatchVTBL {

    /**
     * Forwards the co-class metadata to the base table without keeping it here.
     */
    public NavigationModuleVTBL4(CoClassMetaInfo coClassMetaInfo) {
        // Runs before addMembers so the base IDispatch slots precede these entries. Callers
        // address methods by offset, so the order here must match the interface. Swapping the
        // getPosition and getVisible entries, for example, would send each caller to the other's
        // implementation.
        super(coClassMetaInfo);
        // The trailing index, where given, marks the parameter that carries the return value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getApplication",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new OutlookApplication()),
                        },
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getClassProperty",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ClassProperty()),
                        },
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getSession",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new SessionObject()),
                        },
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getParent",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl()),
                        },
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getNavigationModuleType",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new NavigationModuleType())
                        },
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getName",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getPosition",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        },
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setPosition",
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getVisible",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        },
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setVisible",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getNavigationGroups",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new NavigationGroups2())
                        },
                        0
                )
        });
    }
}
