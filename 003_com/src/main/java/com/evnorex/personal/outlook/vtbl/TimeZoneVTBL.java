/*
 * Builds the COM virtual method table for a time zone object. Every entry is a read-only getter
 * that returns its value through a single Pointer at array position 0. After the shared
 * application, class, session and parent getters come the name and the two designation strings,
 * the three biases as Int32, the standard and daylight dates, and an ID string. The array order
 * sets the slot order callers rely on.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * The table has no setter slots, so native callers can read every property here but have no slot
 * for changing one.
 */
public class TimeZoneVTBL extends IDispatchVTBL {
  public TimeZoneVTBL(CoClassMetaInfo coClassMetaInfo) {
      // The metadata is handed to IDispatchVTBL first, so the thirteen members added below follow
      // its IDispatch slots.
      super(coClassMetaInfo);
      // The three bias getters share the Int32 layout and the two date getters share the Date
      // layout, so only position in this array tells them apart for a native caller. Swapping
      // getStandardBias and getDaylightBias, for instance, would silently return one bias for the
      // other.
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



              new VirtualMethodCallback(this, "getDaylightDesignation", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                            }, 0),



              new VirtualMethodCallback(this, "getStandardDesignation", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                            }, 0),



              new VirtualMethodCallback(this, "getBias", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                            }, 0),



              new VirtualMethodCallback(this, "getStandardBias", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                            }, 0),

              new VirtualMethodCallback(this, "getDaylightBias", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                            }, 0),



              new VirtualMethodCallback(this, "getStandardDate", new HResult(), new Parameter[]{
                                                  new Pointer(new Date()),
                                            }, 0),



              new VirtualMethodCallback(this, "getDaylightDate", new HResult(), new Parameter[]{
                                                  new Pointer(new Date()),
                                            }, 0),


             new VirtualMethodCallback(this, "getID", new HResult(), new Parameter[]{
                                    new Pointer(new BStr()),
                              }, 0),

      });
    }
}
