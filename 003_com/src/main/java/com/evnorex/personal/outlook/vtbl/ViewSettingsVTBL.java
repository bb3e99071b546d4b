/*
 * Builds the COM virtual method table for a view settings object. After the shared application,
 * class, session and parent getters, it declares getter and setter pairs for name, filter, enabled
 * and font, then a read-only standard flag. Getters return through a Pointer at array position 0,
 * which the trailing 0 names. Setters take the value itself and have no output position, and the
 * array order fixes each slot's index.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Name and filter travel as BStr strings and enabled and standard as VariantBool, while both font
 * slots use the fully qualified Font2Impl class rather than the imported Font2 interface.
 */
public class ViewSettingsVTBL extends IDispatchVTBL {
  public ViewSettingsVTBL(CoClassMetaInfo coClassMetaInfo) {
      // IDispatchVTBL receives the coclass metadata first, so the members below are placed after
      // the IDispatch slots it provides.
      super(coClassMetaInfo);
      // getStandard comes last and has no matching setter, so the standard flag is readable but
      // not writable from native callers. Adding a setter after it would append a slot, while
      // adding one anywhere earlier would shift getStandard to a different index.
      addMembers(new VirtualMethodCallback[]{

              new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                                                new Pointer(new OutlookApplication())}, 0),




              new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                      new Parameter[]{new Pointer(new ClassProperty())}, 0),



              new VirtualMethodCallback(this, "getSession", new HResult(),
                      new Parameter[]{new Pointer(new SessionObject())}, 0),





              new VirtualMethodCallback(this, "getParent", new HResult(),
                      new Parameter[]{new Pointer(new IDispatchImpl())}, 0),





              new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                            }, 0),



              new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{
                                                  new BStr(),
                                            }),





              new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                            }, 0),






              new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[]{
                                                new BStr(),
                                           }),






              new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{
                                                  new Pointer(new VariantBool()),
                                            }, 0),



              new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{
                                                  new VariantBool(),
                                            }),





              new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{
                                                  new Pointer(new com.evnorex.personal.outlook.Font2Impl()),
                                            }, 0),





               new VirtualMethodCallback(this, "setFont", new HResult(), new Parameter[]{
                                                  new com.evnorex.personal.outlook.Font2Impl(),
                                            }),





              new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[]{
                                                   new Pointer(new VariantBool()),
                                            }, 0),



      });
    }
}
