/*
 * Lays out the COM method table for a collection of navigation groups. It holds the
 * getApplication, getClassProperty, getSession and getParent getters, then getCount, item, create,
 * delete and getDefaultNavigationGroup. These are registered after the IDispatch slots in the
 * order that fixes their positions.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.NavigationGroupDispatch;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.GroupType;

public class NavigationGroupsVtbl extends IDispatchVTBL {

    /**
     * item, create and getDefaultNavigationGroup each take one input at position 0: a Variant, a
     * BStr or a GroupType. Each returns a NavigationGroupDispatch through the pointer at position
     * 1, which is why they end with index 1. delete takes the group itself as a plain input and
     * returns only its HResult.
     */
    public NavigationGroupsVtbl(CoClassMetaInfo index) {
        // The entry order below is the slot order clients rely on, so it must match the interface
        // layout they were built against.
        super(index);

        // the trailing index marks the parameter that carries the return value
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new NavigationGroupDispatch())}, 1),
                new VirtualMethodCallback(this, "create", new HResult(), new Parameter[]{new BStr(), new Pointer(new NavigationGroupDispatch())}, 1),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{new NavigationGroupDispatch()}),
                new VirtualMethodCallback(this, "getDefaultNavigationGroup", new HResult(), new Parameter[]{new GroupType(), new Pointer(new NavigationGroupDispatch())}, 1)

        });
    }
}
