/*
 * Builds the COM virtual method table for a view object. After the shared application, class,
 * session and parent getters come the apply, copy, delete, reset and save actions. Then come
 * properties for language, user-change locking, name, XML, filter and card size, each with a
 * getter and a setter, plus the read-only save option, standard flag, view type, headings font and
 * sort fields. Last come a goToDate action and the card-size pair. Each VirtualMethodCallback
 * gives a slot's name, HResult return and native parameters, and the array order is the slot
 * order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.CollectionDispatch3;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Getters pass a Pointer to their value and name its array position, always 0 here except in copy.
 * Setters and goToDate take their value directly and name no output position.
 */
public class ViewVTBL3 extends IDispatchVTBL {
  public ViewVTBL3(CoClassMetaInfo coClassMetaInfo) {
      // The base IDispatchVTBL is set up from the metadata before members are added, so the
      // entries below sit after its IDispatch slots.
      super(coClassMetaInfo);
      // copy is the one entry with inputs and an output: it reads a BStr at position 0 and a
      // SaveOption at position 1, and its trailing 2 names the Pointer to OutlookView2 at position
      // 2 that carries the new view back. apply, delete, reset and save take no parameters and
      // report only through the HResult. getFilter and setFilter sit after goToDate rather than
      // beside the other string properties, and the card-size pair closes the table, so any change
      // to this order moves their slots for native callers.
      addMembers(new VirtualMethodCallback[]{

              new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                                                new Pointer(new OutlookApplication())}, 0),




              new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                      new Parameter[]{new Pointer(new ClassProperty())}, 0),



              new VirtualMethodCallback(this, "getSession", new HResult(),
                      new Parameter[]{new Pointer(new SessionObject())}, 0),





              new VirtualMethodCallback(this, "getParent", new HResult(),
                      new Parameter[]{new Pointer(new IDispatchImpl())}, 0),





              new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[]{ }),





              new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{
                                                new BStr(),
                                                new SaveOption(),
                                                new Pointer(new OutlookView2()),
                                        }, 2),





              new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{ }),





              new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[]{ }),





              new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{ }),





              new VirtualMethodCallback(this, "getLanguage", new HResult(), new Parameter[]{
                                                    new Pointer(new BStr()),
                                               }, 0),





              new VirtualMethodCallback(this, "setLanguage", new HResult(), new Parameter[]{new BStr()}),





              new VirtualMethodCallback(this, "getLockUserChanges", new HResult(), new Parameter[]{
                                                   new Pointer(new VariantBool()),
                                               }, 0),





              new VirtualMethodCallback(this, "setLockUserChanges", new HResult(), new Parameter[]{new VariantBool()}),





              new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                               }, 0),





              new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),





              new VirtualMethodCallback(this, "getSaveOption", new HResult(), new Parameter[]{
                                                     new Pointer(new SaveOption()),
                                               }, 0),





              new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[]{
                                                   new Pointer(new VariantBool()),
                                               }, 0),
              new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[]{
                                                   new Pointer(new ViewType()),
                                         }, 0),


              new VirtualMethodCallback(this, "getXML", new HResult(), new Parameter[]{
                                                  new Pointer(new BStr()),
                                            },
                                             0),





              new VirtualMethodCallback(this, "setXML", new HResult(), new Parameter[]{new BStr()}),





              new VirtualMethodCallback(this, "goToDate", new HResult(), new Parameter[]{
                                                 new Date(),
                                           }),





             new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[]{
                                                 new Pointer(new BStr()),
                                           }, 0),





              new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[]{
                                                  new BStr(),
                                            }),





             new VirtualMethodCallback(this, "getHeadingsFont", new HResult(), new Parameter[]{
                                                 new Pointer(new com.evnorex.personal.outlook.Font2Impl()),
                                           }, 0),





              new VirtualMethodCallback(this, "getSortFields", new HResult(), new Parameter[]{
                                                  new Pointer(new CollectionDispatch3()),
                                            }, 0),

              new VirtualMethodCallback(this, "getCardSize", new HResult(), new Parameter[]{
                                  new Pointer(new Int32()),
                            }, 0),

              new VirtualMethodCallback(this, "setCardSize", new HResult(), new Parameter[]{
                                    new Int32(),
                              }),





      });
    }
}
