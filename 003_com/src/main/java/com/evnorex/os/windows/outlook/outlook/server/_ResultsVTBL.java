/*
 * Builds the virtual method table for a Java-implemented _Results collection server. After the
 * IDispatch slots set up by the superclass, it lists callbacks for the application, session and
 * parent getters, the count, item lookup, first/last/next/previous navigation, column and sort
 * control, and the default item type. It registers them in this exact order, because callers reach
 * each one by its position.
 */
package com.evnorex.os.windows.outlook.outlook.server;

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
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 *
 * VTBL of the _Results server class.
 *
 */
public class _ResultsVTBL extends IDispatchVTBL {

    public _ResultsVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The item entry takes a Variant key at position 0 and writes the found object through the
        // Pointer at position 1, so it passes 1. The navigation getters write through the Pointer
        // at position 0. The entries resetColumns, setColumns and sort return only the HResult:
        // sort takes a BStr and a Variant, and resetColumns takes nothing.
        final VirtualMethodCallback[] members = {
           new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication()),}, 0),
           new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty()),}, 0),
           new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject()),}, 0),
           new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
           new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new IDispatchImpl()),}, 1),
           new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl()),}, 0),
           new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "resetColumns", new HResult(), new Parameter[]{}),
           new VirtualMethodCallback(this, "setColumns", new HResult(), new Parameter[]{new BStr(),}),
           new VirtualMethodCallback(this, "sort", new HResult(), new Parameter[]{new BStr(), new Variant(),}),
           new VirtualMethodCallback(this, "getDefaultItemType", new HResult(), new Parameter[]{new Pointer(new DefaultItemType()),}, 0),
           new VirtualMethodCallback(this, "setDefaultItemType", new HResult(), new Parameter[]{new DefaultItemType(),}),

        };
        // The array order fixes each method's slot after the inherited ones. The trailing comma
        // and blank line after the last entry add no element.
        addMembers(members);
    }
}
