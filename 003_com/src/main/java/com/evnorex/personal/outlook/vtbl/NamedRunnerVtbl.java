/*
 * Declares seven server-side members, all returning HResult. Four are the common getters, plus a
 * getName returning a BStr and start and stop, which take no arguments. Each getter's single
 * Pointer parameter carries its result, marked by index 0. The array is registered with addMembers
 * in order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class NamedRunnerVtbl extends IDispatchVTBL {
  public NamedRunnerVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Owner passed to every callback below.
    NamedRunnerVtbl localNamedRunnerVtbl = this;


    // The trailing number marks the parameter that carries the return value.
    CoInterfaceVTBL.VirtualMethodCallback[] arrayOfVirtualMethodCallback = new CoInterfaceVTBL.VirtualMethodCallback[7];

    arrayOfVirtualMethodCallback[0] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "getApplication", new HResult(), new Parameter[]{
        new Pointer(new OutlookApplication())
    }, 0);


    arrayOfVirtualMethodCallback[1] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "getClassProperty", new HResult(), new Parameter[]{
        new Pointer(new ClassProperty())
    }, 0);


    arrayOfVirtualMethodCallback[2] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "getSession", new HResult(), new Parameter[]{
        new Pointer(new SessionObject())
    }, 0);


    arrayOfVirtualMethodCallback[3] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "getParent", new HResult(), new Parameter[]{
        new Pointer(new IDispatchImpl())
    }, 0);


    // The name comes back as a BStr through the out pointer at index 0.
    arrayOfVirtualMethodCallback[4] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "getName", new HResult(), new Parameter[]{
        new Pointer(new BStr())
    }, 0);


    // start and stop have empty parameter arrays and no result index, so their only outcome is the
    // HResult.
    arrayOfVirtualMethodCallback[5] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "start", new HResult(), new Parameter[0]);


    arrayOfVirtualMethodCallback[6] = new CoInterfaceVTBL.VirtualMethodCallback(localNamedRunnerVtbl, "stop", new HResult(), new Parameter[0]);

    // Array order fixes member order, so start stays before stop and both after getName to keep
    // the positions callers expect.
    addMembers(arrayOfVirtualMethodCallback);
  }
}
