/*
 * Declares the COM method table for a navigation-item object. The base IDispatch slots come from
 * the class metadata through super, then ten entries follow, starting with the application, class,
 * session and parent getters that most tables in this package share. Getter slots write their
 * result through a Pointer, while position and visibility also get setter slots that take the
 * value directly.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class NavigationItemVTBL extends IDispatchVTBL
{
  public NavigationItemVTBL(CoClassMetaInfo coClass)
  {
    super(coClass);
    // Setters such as setPosition pass no trailing index because they have no out-parameter, while
    // every getter passes 0, the position of its only Pointer argument. Each entry's place in the
    // array is its slot number, so reordering the list changes which handler a native call
    // reaches.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[] { new Pointer(new NavigationModuleType()) }, 0),
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] { new Int32() }),
      new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] { new VariantBool() }) });
  }
}
