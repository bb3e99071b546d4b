/*
 * Builds the native COM method table for a collection-style dispatch object, so that calls
 * arriving through the table reach named Java handlers. The constructor lets IDispatchVTBL set up
 * the inherited IDispatch slots from the class metadata, then appends six custom slots in a fixed
 * order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.AttachmentDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionVTBL extends IDispatchVTBL
{
  public CollectionVTBL(CoClassMetaInfo coClass)
  {
    super(coClass);
    // Array order sets the slot order after the IDispatch entries, and native callers reach
    // methods by position, so moving an entry shifts every later call. The trailing number matches
    // the position of the Pointer out-parameter: 0 for the getters, and 1 for item, whose Variant
    // input comes first.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer(
        new AttachmentDispatch()) }, 1) });
  }
}
