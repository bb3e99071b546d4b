/*
 * Defines the COM dispatch table for a collection whose elements are OutlookBarGroupImpl objects.
 * IDispatch slots come first, then getters for application, class, session, parent and count,
 * followed by item, add and remove. The element type appears as the pointee of the out-parameters
 * of item and add, which is how callers receive group objects.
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
import com.evnorex.personal.outlook.api.ActionGroup;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class _OutlookBarGroupsVTBL extends IDispatchVTBL
{
  public _OutlookBarGroupsVTBL(CoClassMetaInfo metaInfo)
  {
    // Sets up the inherited IDispatch slots so they sit ahead of everything appended below.
    super(metaInfo);

    // The four shared getters keep the same order as in the other tables in this package, so those
    // slots line up across interfaces. item returns through index 1 after a Variant key. add takes
    // a BStr and a Variant and returns through index 2. remove takes only a Variant and, having no
    // output, omits the index. Changing any parameter list changes the native signature clients
    // expect.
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
            new Pointer(new ActionGroup()) }, 1), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), 
                new Parameter[] { 
            new BStr(), 
            new Variant(), 
            new Pointer(new ActionGroup()) }, 2), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), 
                new Parameter[] { 
            new Variant() }) });
  }
}
