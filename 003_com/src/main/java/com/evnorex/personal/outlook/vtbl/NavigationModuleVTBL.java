/*
 * Lays out the COM virtual method table for a navigation module interface built on IDispatch,
 * following the same pattern as the other tables in this package. The base constructor receives
 * the coclass metadata, and the constructor then appends callbacks for the common object
 * properties, module type, name, position, visibility and groups.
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
import com.evnorex.personal.outlook.NavigationGroups2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Only Position and Visible are writable here. Each has a setter that takes an Int32 or
 * VariantBool by value. Name, type and groups are exposed through getters alone.
 */
public class NavigationModuleVTBL extends IDispatchVTBL
{
   public NavigationModuleVTBL(CoClassMetaInfo classMetaInfo)
   {
      super(classMetaInfo);

      // Entry order fixes the slot numbers callers depend on, so new members must not be placed
      // between existing ones. Each getter's 0 marks its Pointer parameter as the returned value.
      addMembers(new VirtualMethodCallback[] {
    		  new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
    		  new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
    		  new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
    		  new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
    		  new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[] { new Pointer(new NavigationModuleType()) }, 0),
    		  new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
    		  new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
    		  new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] { new Int32() } ),
    		  new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] { new Pointer(new VariantBool())}, 0),
    		  new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] { new VariantBool() } ),
    		  new VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[] { new Pointer(new NavigationGroups2()) }, 0),

      });

   }
}
