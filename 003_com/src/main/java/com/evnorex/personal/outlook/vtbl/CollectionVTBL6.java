/*
 * Registers the native method table for a counted collection object exposed over IDispatch. After
 * the inherited slots come the Application, Class, Session and Parent getters, a Count getter and
 * an item lookup, all in one addMembers call and each returning an HResult.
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
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;

public class CollectionVTBL6 extends IDispatchVTBL
{
    public CollectionVTBL6(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // item takes its key as a Variant at position 0 and returns an object through the Pointer
        // at position 1, which the trailing 1 marks. getCount has only its Pointer, so its index
        // is 0.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new IDispatchImpl())}, 1)});
    }
}
