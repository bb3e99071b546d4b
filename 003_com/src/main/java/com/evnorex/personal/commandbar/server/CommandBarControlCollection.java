/*
 * Builds the native method table for a collection of controls, registering six HRESULT-returning
 * callbacks after whatever CommandBarBase sets up. It exposes the usual Automation collection
 * shape: indexed lookup through item, a size through getCount and an enumerator through
 * get_NewEnum, plus update, getParent and setAppModal.
 */
package com.evnorex.personal.commandbar.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.commandbar.Properties2;

public class CommandBarControlCollection extends CommandBarBase
{
  public CommandBarControlCollection (CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);

    // item receives its key through a const Pointer to a Variant rather than a Variant by value,
    // and writes the Properties2 result through the second slot, hence index 1. get_NewEnum hands
    // back a bare IUnknown, the form Automation clients use to walk a collection.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[] {
        new Pointer.Const(new Variant()),
        new Pointer(new Properties2())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {
        new Pointer(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "get_NewEnum", new HResult(), new Parameter[] {
        new Pointer(new IUnknownImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "update", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setAppModal", new HResult(), new Parameter[] {
        new VariantBool()
      })
    });
  }
}
