/*
 * Lays out the COM virtual method table for a rule interface built on IDispatch. It registers the
 * shared application, class, session and parent getters, then Enabled, ConditionType and Address.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Address is read and written as a Variant, so its value type is not fixed by this table. Enabled
 * uses VariantBool, and ConditionType is read-only.
 */
public class RuleVTBL extends IDispatchVTBL
{
   public RuleVTBL(CoClassMetaInfo classMetaInfo)
   {
      super(classMetaInfo);

      // The array order defines the slots after the inherited IDispatch entries. A 0 index marks
      // the out Pointer as the result, and setters pass plain input values.
      addMembers(new VirtualMethodCallback[] {
    		  new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
    		  new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
    		  new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
    		  new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
    		  new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
    		  new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] { new VariantBool() } ),
    		  new VirtualMethodCallback(this, "getConditionType", new HResult(), new Parameter[] { new Pointer(new ConditionType())}, 0),
    		  new VirtualMethodCallback(this, "getAddress", new HResult(), new Parameter[] { new Pointer(new Variant())}, 0),
    	      new VirtualMethodCallback(this, "setAddress", new HResult(), new Parameter[] { new Variant() } ),

      });

   }
}
