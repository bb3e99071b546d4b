/*
 * Sets up the COM method table for a rule object: super fills in the IDispatch slots from the
 * class metadata, and nine rule-specific entries are appended after them. Each entry binds a
 * method name to an HResult return and a parameter layout, and the getters write their value
 * through a Pointer.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class RuleVTBL2 extends IDispatchVTBL
{
  public RuleVTBL2(CoClassMetaInfo coClass)
  {
    super(coClass);
    // The enabled flag and importance are read-write, each listed as a getter followed by its
    // setter, while the condition type has only a getter. Inserting or reordering entries changes
    // the slot index that native code uses for every entry after the change.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] { new VariantBool() }),
      new VirtualMethodCallback(this, "getConditionType", new HResult(), new Parameter[] { new Pointer(new ConditionType()) }, 0),
      new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] { new Pointer(new Importance()) }, 0),
      new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] { new Importance() }) });
  }
}
