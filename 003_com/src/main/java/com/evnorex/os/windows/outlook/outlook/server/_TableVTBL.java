/*
 * Builds the COM method table for a table object on top of JNIWrapper's IDispatchVTBL. The
 * constructor forwards the class metadata to the base and then registers callbacks in a fixed
 * order. They cover the shared application, class, session and parent getters, then row lookup,
 * cursor movement, filtering, sorting and column access. Each callback gives a method name, an
 * HResult return and the parameter types COM marshals for it.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class _TableVTBL extends com.jniwrapper.win32.automation.server.IDispatchVTBL {

    public _TableVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // The trailing number on each entry equals the position of its Pointer parameter. It is 0
        // for the single-pointer getters and 1 for findRow, getArray and restrict, where an input
        // value comes first. moveToStart and sort hold no Pointer and carry no number, and sort
        // passes both its BStr and its Variant by value. findRow, findNextRow and getNextRow all
        // describe a _RowImpl result, while restrict describes a _TableImpl, the same kind of
        // object this table stands for. Inserting or moving an entry shifts the vtable slot of
        // every later one.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "findRow", new HResult(),
            new Parameter[]{new BStr(), new Pointer(new com.evnorex.personal.outlook.CollectionDispatch2())}, 1),
            new VirtualMethodCallback(this, "findNextRow", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.CollectionDispatch2())}, 0),
            new VirtualMethodCallback(this, "getArray", new HResult(),
            new Parameter[]{new com.jniwrapper.Int32(), new Pointer(new com.jniwrapper.win32.automation.types.Variant())}, 1),
            new VirtualMethodCallback(this, "getNextRow", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.CollectionDispatch2())}, 0),
            new VirtualMethodCallback(this, "getRowCount", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.Int32())}, 0),
            new VirtualMethodCallback(this, "moveToStart", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "restrict", new HResult(),
            new Parameter[]{new BStr(), new Pointer(new com.evnorex.personal.outlook.RecordsetDispatch())}, 1),
            new VirtualMethodCallback(this, "sort", new HResult(),
            new Parameter[]{new BStr(), new com.jniwrapper.win32.automation.types.Variant()}),
            new VirtualMethodCallback(this, "getColumns", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Columns())}, 0),
            new VirtualMethodCallback(this, "getEndOfTable", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.types.VariantBool())}, 0)});
    }
}
