/*
 * Builds the native dispatch table for a collection whose entries are each handed out as an
 * ApplicationDispatch3, with nine callbacks registered by the constructor. It shares the
 * application, class, session, parent and count getters with the other collection tables. Beside
 * item, add and remove, it adds an insert entry.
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
import com.evnorex.personal.outlook.ApplicationDispatch3;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class NamedItemsDispatch extends IDispatchVTBL
{
    public NamedItemsDispatch(CoClassMetaInfo info)
    {
        super(info);

        // Each trailing index matches the position of the final Pointer parameter. It is 1 for
        // item and add, whose inputs are a Variant key and a BStr respectively. It is 2 for
        // insert, which takes a BStr and then a Variant before its out pointer. remove writes
        // nothing back and yields only its HResult.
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
                new Parameter[]{new Variant(), new Pointer(new ApplicationDispatch3())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(),
                new Parameter[]{new BStr(), new Pointer(new ApplicationDispatch3())}, 1),
            new VirtualMethodCallback(this, "insert", new HResult(),
                new Parameter[]{new BStr(), new Variant(), new Pointer(new ApplicationDispatch3())}, 2),
            new VirtualMethodCallback(this, "remove", new HResult(),
                new Parameter[]{new Variant()})
        });
    }
}
