/*
 * Declares, for the server side, the ten members a native caller can invoke on this interface on
 * top of those IDispatchVTBL supplies. Each entry ties a member name to this vtbl and declares an
 * HResult return and the parameter types to marshal. For members that yield a value, it also gives
 * the index of the out pointer. The array is registered with addMembers in index order, which
 * fixes each member's position.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewProperties;

public class CollectionVtbl extends IDispatchVTBL {
  public CollectionVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Passed as the first argument of every callback, tying each entry to this vtbl instance.
    CollectionVtbl localCollectionVtbl = this;


    // The trailing number marks the parameter that carries the return value.
    CoInterfaceVTBL.VirtualMethodCallback[] arrayOfVirtualMethodCallback = new CoInterfaceVTBL.VirtualMethodCallback[10];

    // Entries 0 to 3 are the same application, class, session and parent getters the other vtbls
    // here declare, each with one out pointer at index 0.
    arrayOfVirtualMethodCallback[0] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "getApplication", new HResult(), new Parameter[]{
        new Pointer(new OutlookApplication())
    }, 0);


    arrayOfVirtualMethodCallback[1] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "getClassProperty", new HResult(), new Parameter[]{
        new Pointer(new ClassProperty())
    }, 0);


    arrayOfVirtualMethodCallback[2] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "getSession", new HResult(), new Parameter[]{
        new Pointer(new SessionObject())
    }, 0);


    arrayOfVirtualMethodCallback[3] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "getParent", new HResult(), new Parameter[]{
        new Pointer(new IDispatchImpl())
    }, 0);


    arrayOfVirtualMethodCallback[4] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "getCount", new HResult(), new Parameter[]{
        new Pointer(new Int32())
    }, 0);


    // Two parameters: the Variant is the input key, and index 1 points at the ViewProperties
    // result.
    arrayOfVirtualMethodCallback[5] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "item", new HResult(), new Parameter[]{
        new Variant(),
        new Pointer(new ViewProperties())
    }, 1);


    // With a BStr and a Variant as inputs, the result pointer is third, so its index is 2.
    arrayOfVirtualMethodCallback[6] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "add", new HResult(), new Parameter[]{
        new BStr(),
        new Variant(),
        new Pointer(new ViewProperties())
    }, 2);


    // No trailing index, so remove reports only its HResult.
    arrayOfVirtualMethodCallback[7] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "remove", new HResult(), new Parameter[]{
        new Variant()
    });


    // An empty parameter array, so the call carries no arguments and only its HResult comes back.
    arrayOfVirtualMethodCallback[8] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "removeAll", new HResult(), new Parameter[0]);


    // Three inputs then the pointer, hence index 3. The index has to equal the pointer's position,
    // or a different argument would be taken as the result.
    arrayOfVirtualMethodCallback[9] = new CoInterfaceVTBL.VirtualMethodCallback(localCollectionVtbl, "insert", new HResult(), new Parameter[]{
        new BStr(),
        new Variant(),
        new Variant(),
        new Pointer(new ViewProperties())
    }, 3);

    // Registers the ten entries in array order; moving one shifts every member after it.
    addMembers(arrayOfVirtualMethodCallback);
  }
}
