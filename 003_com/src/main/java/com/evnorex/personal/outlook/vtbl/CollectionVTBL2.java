/*
 * Builds the native dispatch virtual table for a collection whose items are
 * RecurrenceExceptionImpl values. The common parent, session and application getters come first,
 * then getCount and item, all appended after the IDispatchVTBL slots.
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
import com.evnorex.personal.outlook.RecurrenceExceptionImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionVTBL2 extends IDispatchVTBL
{
    public CollectionVTBL2(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
        // item is the only entry that takes an input: a Variant key followed by a Pointer that
        // receives the element. That is why its trailing index is 1, while every getter with a
        // single pointer uses 0. Keep this array order, because native callers reach each entry by
        // its slot position.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new RecurrenceExceptionImpl())}, 1)});
    }
}
