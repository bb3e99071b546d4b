/*
 * Builds the COM vtable for a collection of shortcuts: IDispatch slots, the shared getters,
 * getCount, then item, add and remove. OutlookBarShortcutImpl is the element type that item and
 * add hand back through their out-parameters.
 */
package com.evnorex.os.windows.outlook.outlook.server;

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

public class _OutlookBarShortcutsVTBL extends IDispatchVTBL
{
  public _OutlookBarShortcutsVTBL(CoClassMetaInfo metaInfo)
  {
    // Called first so the base IDispatch entries precede the ones appended below.
    super(metaInfo);

    // add differs from the other collections' add: it takes a Variant, then a BStr, then another
    // Variant, so its out Pointer sits at index 3 rather than 2. item keeps the usual Variant key
    // with output at index 1. remove has no output and no index. getCount writes an Int32 through
    // its pointer at index 0. Slot order here matches the array, so new entries belong at the end.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
              new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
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

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), 
                new Parameter[] { 
            new Pointer(new Int32()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), 
                new Parameter[] { 
            new Variant(), 
            new Pointer(new IDispatchImpl()) }, 1), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), 
                new Parameter[] { 
            new Variant(), 
            new BStr(), 
            new Variant(), 
            new Pointer(new IDispatchImpl()) }, 3), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), 
                new Parameter[] { 
            new Variant() }) });
  }
}
