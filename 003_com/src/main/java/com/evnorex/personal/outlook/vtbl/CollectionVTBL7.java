/*
 * Builds the COM virtual method table for a collection-style dispatch object: after the IDispatch
 * slots provided by the base class, it adds six entries. They are four common properties
 * (application, class, session, parent), a count, and an item lookup. Each VirtualMethodCallback
 * pairs a method name with an HResult return and a parameter layout. The array order fixes the
 * slot order that native callers index into.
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
import com.evnorex.personal.outlook.AccountDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionVTBL7 extends IDispatchVTBL {
  public CollectionVTBL7(CoClassMetaInfo coClassMetaInfo) {
      // The base IDispatchVTBL is built from the coclass metadata first, so every member added
      // below lands after the IDispatch part of the table.
      super(coClassMetaInfo);
      // item takes its key as a Variant passed by value and writes its result through the Pointer
      // at array position 1, which is what the trailing 1 names; each getter has only its Pointer,
      // at position 0.
      addMembers(new VirtualMethodCallback[]{

              new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                                                new Pointer(new OutlookApplication())}, 0),




              new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                      new Parameter[]{new Pointer(new ClassProperty())}, 0),



              new VirtualMethodCallback(this, "getSession", new HResult(),
                      new Parameter[]{new Pointer(new SessionObject())}, 0),





              new VirtualMethodCallback(this, "getParent", new HResult(),
                      new Parameter[]{new Pointer(new IDispatchImpl())}, 0),


              new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                              }, 0),


              new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{
                            new Variant(),
                            new Pointer(new AccountDispatch()),

                    },
                                             1),

      });
    }
}
