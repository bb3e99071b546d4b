/*
 * Lays out the COM vtable for a collection interface. After the inherited IDispatch slots come
 * getters for application, class, session and parent, then a count, then the operations item, add,
 * remove, removeAll and insert. Every entry returns an HResult. Any value an entry produces comes
 * back through a Pointer out-parameter, and the entry's final number gives that pointer's position
 * in the parameter array.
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
import com.evnorex.personal.outlook.Explorer;

public class _OrderFieldsVTBL extends IDispatchVTBL
{
  public _OrderFieldsVTBL(CoClassMetaInfo metaInfo)
  {
    // Must precede addMembers so that the IDispatch slots come first in the table.
    super(metaInfo);

    // Worked indices: item has a Variant key then the out Pointer, so it passes 1. add has a BStr,
    // a Variant and the Pointer, so 2. insert has a BStr and two Variants before the Pointer, so
    // 3. remove and removeAll produce nothing and pass no index, and removeAll's empty array gives
    // a slot with no arguments. Slot order follows array order, so new members belong at the end.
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
            new Pointer(new Explorer()) }, 1), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), 
                new Parameter[] { 
            new BStr(), 
            new Variant(), 
            new Pointer(new Explorer()) }, 2), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), 
                new Parameter[] { 
            new Variant() }), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "removeAll", new HResult(), 
                new Parameter[0]), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "insert", new HResult(), 
                new Parameter[] { 
            new BStr(), 
            new Variant(), 
            new Variant(), 
            new Pointer(new Explorer()) }, 3) });
  }
}
