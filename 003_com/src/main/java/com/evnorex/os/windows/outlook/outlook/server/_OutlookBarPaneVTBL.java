/*
 * Describes the vtable for an object with contents, a current group, a name and a visibility flag.
 * After IDispatch come the shared getters, then getContents, a get/set pair for the current group,
 * getName, and a get/set pair for a VariantBool. Each getter hands its value back through a single
 * Pointer out-parameter at index 0, and each setter receives its value directly with no index.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ActionGroup;
import com.evnorex.personal.outlook.ApplicationObject;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class _OutlookBarPaneVTBL extends IDispatchVTBL
{

  public _OutlookBarPaneVTBL(CoClassMetaInfo metaInfo)
  {
    // Inherited IDispatch slots are created here, so they come before everything that addMembers
    // adds.
    super(metaInfo);

    // setCurrentGroup takes an OutlookBarGroupImpl prototype by value, while getCurrentGroup wraps
    // the same type in a Pointer for output. The pair shares one property but uses two adjacent
    // slots, getter before setter. That order must stay, because callers bind to slot position,
    // not to the name string. getContents returns an OutlookBarStorageImpl and has no setter here,
    // so the contents can be read through this table but not replaced.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[] {
            new Pointer(new OutlookApplication()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[] { 
            new Pointer(new ClassProperty()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), 
                new Parameter[] { 
            new Pointer(new SessionObject()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), 
                new Parameter[] { 
            new Pointer(new IDispatchImpl()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getContents", new HResult(), 
                new Parameter[] { 
            new Pointer(new ApplicationObject()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getCurrentGroup", new HResult(), 
                new Parameter[] { 
            new Pointer(new ActionGroup()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "setCurrentGroup", new HResult(), 
                new Parameter[] { 
            new ActionGroup() }), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), 
                new Parameter[] { 
            new Pointer(new BStr()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getVisible", new HResult(), 
                new Parameter[] { 
            new Pointer(new VariantBool()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "setVisible", new HResult(), 
                new Parameter[] { 
            new VariantBool() }) });
  }
}
