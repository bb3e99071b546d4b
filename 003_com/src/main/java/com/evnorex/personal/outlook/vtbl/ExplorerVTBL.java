/*
 * Builds the COM virtual method table for an explorer window object. It adds, in slot order, the
 * shared application, class, session and parent getters, then the command bars, current folder,
 * caption, view, geometry, panes, selection and window-state properties. After those come actions
 * such as close, display, activate, folder selection and search. Each VirtualMethodCallback
 * records a slot's method name, HResult return and native parameter types, and because callers
 * reach slots by position, the array order itself is part of the contract.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.commandbar.CommandBars;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PaneType;
import com.evnorex.personal.outlook.api.SearchOptions;
import com.evnorex.personal.outlook.api.WindowStateEnum;
import com.evnorex.personal.outlook.NamespaceDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.RuleCollection;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Shapes;

/**
 * Property reads and writes come in separate slots. A getter passes a Pointer to the value type
 * and names that Pointer's array position as its trailing argument. A setter passes the bare value
 * type and gives no trailing argument, since nothing comes back but the HResult. Height, left, top
 * and width all follow this pattern with Int32, and the current folder, current view and window
 * state follow it with their own types.
 */
public class ExplorerVTBL extends IDispatchVTBL {
  public ExplorerVTBL(CoClassMetaInfo coClassMetaInfo) {
      // The coclass metadata goes to IDispatchVTBL before any members are added, so the entries
      // below follow the IDispatch slots rather than replacing them.
      super(coClassMetaInfo);
      // Inserting, removing or reordering an entry moves every later slot, so a caller compiled
      // against the old layout would reach the wrong method. Entries with both inputs and an
      // output keep the output last and point at it: isPaneVisible and isFolderSelected read a
      // PaneType or folder at position 0 and return a VariantBool through position 1. showPane,
      // selectFolder, deselectFolder and search take inputs only, and close, display, activate and
      // clearSearch take no parameters at all.
      addMembers(new VirtualMethodCallback[]{

              new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),




              new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),




              new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),





              new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),




              new VirtualMethodCallback(this, "getCommandBars", new HResult(), new Parameter[]{new Pointer(new CommandBars())}, 0),





              new VirtualMethodCallback(this, "getCurrentFolder", new HResult(), new Parameter[]{
                                                         new Pointer(new OutlookFolder()),
                                               }, 0),


              new VirtualMethodCallback(this, "setCurrentFolder", new HResult(), new Parameter[]{
                                                         new OutlookFolder(),
                                               }),



              new VirtualMethodCallback(this, "close", new HResult(), new Parameter[]{}),





              new VirtualMethodCallback(this, "display", new HResult(), new Parameter[]{}),





              new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[]{
                                                    new Pointer(new BStr()),
                                               }, 0),





              new VirtualMethodCallback(this, "getCurrentView", new HResult(), new Parameter[]{
                                                        new Pointer(new Variant()),
                                                  }, 0),



              new VirtualMethodCallback(this, "setCurrentView", new HResult(), new Parameter[]{
                                                          new Variant(),
                                                  }),





              new VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[]{
                                                    new Pointer(new Int32()),
                                               }, 0),





              new VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[]{
                                                    new Int32(),
                                              }),





              new VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                            }, 0),





              new VirtualMethodCallback(this, "setLeft", new HResult(), new Parameter[]{
                                                  new Int32(),
                                            }),





              new VirtualMethodCallback(this, "getPanes", new HResult(), new Parameter[]{new Pointer(new RuleCollection())}, 0),





              new VirtualMethodCallback(this, "getSelection", new HResult(), new Parameter[]{new Pointer(new Shapes())}, 0),





              new VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32()),
                                            }, 0),





              new VirtualMethodCallback(this, "setTop", new HResult(), new Parameter[]{
                                                  new Int32(),
                                            }),





              new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[]{
                                                  new Pointer(new Int32())
                                            }, 0),





              new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[]{
                                                  new Int32(),
                                             }),





              new VirtualMethodCallback(this, "getWindowState", new HResult(), new Parameter[]{
                                                       new Pointer(new WindowStateEnum()),
                                                 }, 0),





              new VirtualMethodCallback(this, "setWindowState", new HResult(), new Parameter[]{
                                                       new WindowStateEnum(),
                                                }),




              new VirtualMethodCallback(this, "activate", new HResult(), new Parameter[]{
                                          }),



              new VirtualMethodCallback(this, "isPaneVisible", new HResult(), new Parameter[]{
                                                       new PaneType(),
                                                       new Pointer(new VariantBool()),
                                                 },
                                                 1),



              new VirtualMethodCallback(this, "showPane", new HResult(), new Parameter[]{
                                                 new PaneType(),
                                                 new VariantBool(),
                                          }),



              new VirtualMethodCallback(this, "getViews", new HResult(), new Parameter[]{
                                         new Pointer(new IDispatchImpl()),
                                   }, 0),


              new VirtualMethodCallback(this, "getHTMLDocument", new HResult(), new Parameter[]{
                                         new Pointer(new IDispatchImpl()),
                                   }, 0),


             new VirtualMethodCallback(this, "selectFolder", new HResult(), new Parameter[]{
                                             new  OutlookFolder(),
                                     }),

             new VirtualMethodCallback(this, "deselectFolder", new HResult(), new Parameter[]{
                                             new  OutlookFolder(),
                                     }),

             new VirtualMethodCallback(this, "isFolderSelected", new HResult(), new Parameter[]
                           {   new OutlookFolder(),
                               new Pointer(new VariantBool()),
                           },
                           1),



             new VirtualMethodCallback(this, "getNavigationPane", new HResult(), new Parameter[]{
                                                            new Pointer(new NamespaceDispatch()),
                                           }, 0),


             new VirtualMethodCallback(this, "clearSearch", new HResult(), new Parameter[]{}
                          ),



             new VirtualMethodCallback(this, "search", new HResult(), new Parameter[]{
                                            new  BStr(),
                                           new SearchOptions(),
                              }),


      });
    }
 }
