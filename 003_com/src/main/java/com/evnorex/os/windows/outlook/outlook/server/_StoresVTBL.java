/*
 * Builds the COM function table for a Java-served collection of stores. After the inherited
 * IDispatch slots, it appends the usual owner getters, a count and an item lookup. Each slot
 * returns an HResult, and each delivers its value through a Pointer argument.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Store;

//+---------------------------------------------------------------------------
//
//  Class:      _StoresVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _Stores COM server implementation
//
//----------------------------------------------------------------------------
public class _StoresVTBL extends IDispatchVTBL
{
    /**
     * Takes the served class's metadata for the superclass's dispatch setup.
     */
    public _StoresVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Lays down the inherited IDispatch slots so the collection members below follow them.
        super(classMetaInfo);

        // getCount writes an Int32 through the Pointer at index 0. item takes a Variant key first
        // and the _StoreImpl Pointer second, hence out-index 1. The Variant lets callers pass
        // whatever key type the implementation accepts.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCount", 
                new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", 
                new HResult(), new Parameter[]{new Variant(), new Pointer(new Store())}, 1),
        });
    }
}
