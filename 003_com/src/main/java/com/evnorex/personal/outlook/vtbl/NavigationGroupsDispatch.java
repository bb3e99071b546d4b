/*
 * Builds the native dispatch table for a collection of navigation groups and registers eight
 * callbacks that pass groups as NavigationGroupWrapper values. Its first five entries match the
 * other collection tables, reading application, class, session, parent and count through out
 * pointers at index 0.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.NavigationGroupWrapper;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.SessionObject;

public class NavigationGroupsDispatch extends IDispatchVTBL
{
    public NavigationGroupsDispatch(CoClassMetaInfo info)
    {
        super(info);

        // add takes an OutlookFolder by value and hands back a group through the out pointer at
        // index 1. remove takes the group object itself, not a Variant key or a number as in the
        // other collections. Callers therefore must already hold a wrapper, such as one obtained
        // from item.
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
            new VirtualMethodCallback(this, "getCount", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", new HResult(),
                new Parameter[]{new Variant(), new Pointer(new NavigationGroupWrapper())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(),
                new Parameter[]{new OutlookFolder(), new Pointer(new NavigationGroupWrapper())}, 1),
            new VirtualMethodCallback(this, "remove", new HResult(),
                new Parameter[]{new NavigationGroupWrapper()})
        });
    }
}
