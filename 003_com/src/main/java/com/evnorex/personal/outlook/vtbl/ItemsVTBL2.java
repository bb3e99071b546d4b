/*
 * Builds a COM dispatch vtable whose entries call back into Java methods for a collection
 * interface. It covers getters for application, class property, session, parent, count and raw
 * table, indexed and positional access returning recipient dispatch objects, an add method and a
 * sort method. The constructor hands the coclass metadata to the dispatch base, then registers all
 * thirteen entries in one call.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.RecipientDispatch2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Server-side VTBL that exposes the collection's dispatch methods as callbacks.
 */
public class ItemsVTBL2 extends IDispatchVTBL {

    public ItemsVTBL2(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Each callback names a method invoked on this object, declares an HResult return and
        // lists its parameters, with results written through a trailing Pointer. The trailing
        // number equals the count of parameters before that pointer: 1 for item (a Variant index),
        // 3 for add (a BStr and two Variants), and 0 for the plain getters. sort takes two
        // Variants and no output pointer, and is built without that number.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(),new Pointer(new RecipientDispatch2())}, 1), new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0), new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(), new Variant(), new Variant(), new Pointer(new RecipientDispatch2())}, 3), new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new VirtualMethodCallback(this, "sort", new HResult(), new Parameter[]{new Variant(), new Variant()})});
    }
}
