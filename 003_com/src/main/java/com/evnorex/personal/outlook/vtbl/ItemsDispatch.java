/*
 * Builds the native dispatch table for a general items collection and registers eight callbacks in
 * one constructor call. It shares the application, class, session, parent and count getters with
 * the other collection tables. Members come back through an IDispatchImpl out pointer, with no
 * narrower item type.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ItemsDispatch extends IDispatchVTBL
{
    public ItemsDispatch(CoClassMetaInfo info)
    {
        super(info);

        // item takes a Variant key and fills the out pointer at position 1. add takes a Variant
        // and a BStr but has no out pointer, so no index is given and it reports only its HResult.
        // remove takes a Variant, the same key type that item uses.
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
                new Parameter[]{new Variant(), new Pointer(new IDispatchImpl())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(),
                new Parameter[]{new Variant(), new BStr()}),
            new VirtualMethodCallback(this, "remove", new HResult(),
                new Parameter[]{new Variant()})
        });
    }
}
