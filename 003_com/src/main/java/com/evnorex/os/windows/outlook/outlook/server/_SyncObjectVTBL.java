/*
 * Builds the COM method table for a sync object on top of JNIWrapper's IDispatchVTBL. The
 * constructor hands the class metadata to the base and then registers one callback for each of
 * seven methods, each with an HResult return and its parameter types.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class _SyncObjectVTBL extends com.jniwrapper.win32.automation.server.IDispatchVTBL {

    public _SyncObjectVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // Each getter takes one Pointer and ends with 0, which is where that Pointer sits in its
        // array. start and stop take no parameters, so they get empty arrays and no number. COM
        // callers reach methods by vtable position, so the order of this array matters.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
            new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
            new Parameter[]{new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getName", new HResult(),
            new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "start", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "stop", new HResult(), new Parameter[0])});
    }
}
