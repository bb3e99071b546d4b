/*
 * Declares the nine server-side members of this interface, all returning HResult. Four are the
 * common getters for application, class, session and parent. Four more getters return a formula, a
 * name, a PropertyType and an Int32 display format, and a delete member takes no arguments. Every
 * getter has a single Pointer parameter whose index, 0, marks it as the result.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class FieldVtbl extends IDispatchVTBL {
  public FieldVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Owner passed to every callback below.
    FieldVtbl localFieldVtbl = this;


    // The trailing number marks the parameter that carries the return value.
    CoInterfaceVTBL.VirtualMethodCallback[] arrayOfVirtualMethodCallback = new CoInterfaceVTBL.VirtualMethodCallback[9];

    arrayOfVirtualMethodCallback[0] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getApplication", new HResult(), new Parameter[]{
        new Pointer(new OutlookApplication())
    }, 0);


    arrayOfVirtualMethodCallback[1] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getClassProperty", new HResult(), new Parameter[]{
        new Pointer(new ClassProperty())
    }, 0);


    arrayOfVirtualMethodCallback[2] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getSession", new HResult(), new Parameter[]{
        new Pointer(new SessionObject())
    }, 0);


    arrayOfVirtualMethodCallback[3] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getParent", new HResult(), new Parameter[]{
        new Pointer(new IDispatchImpl())
    }, 0);


    // Formula and name both come back as BStr, so these two entries differ only in the member
    // name.
    arrayOfVirtualMethodCallback[4] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getFormula", new HResult(), new Parameter[]{
        new Pointer(new BStr())
    }, 0);


    arrayOfVirtualMethodCallback[5] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getName", new HResult(), new Parameter[]{
        new Pointer(new BStr())
    }, 0);


    // The type is marshalled as a PropertyType, while the display format below uses a plain Int32.
    arrayOfVirtualMethodCallback[6] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getType", new HResult(), new Parameter[]{
        new Pointer(new PropertyType())
    }, 0);


    arrayOfVirtualMethodCallback[7] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "getDisplayFormat", new HResult(), new Parameter[]{
        new Pointer(new Int32())
    }, 0);


    // delete takes nothing and declares no result index, so only its HResult reaches the caller.
    arrayOfVirtualMethodCallback[8] = new CoInterfaceVTBL.VirtualMethodCallback(localFieldVtbl, "delete", new HResult(), new Parameter[0]);

    // Nine entries, matching the array length set above; adding a member means growing both.
    addMembers(arrayOfVirtualMethodCallback);
  }
}
