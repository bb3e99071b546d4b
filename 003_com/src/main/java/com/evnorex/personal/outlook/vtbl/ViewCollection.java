/*
 * Builds the COM virtual method table for a collection whose Variant-keyed item lookup returns a
 * Reminder. It has the common getters, a count, item, remove and an enumerator, with no add.
 * Clients bind by slot, so entry order matters.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.Reminder;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Keeps no fields; behaviour lives in the constructor's registered entries.
 */
public class ViewCollection extends IDispatchVTBL
{
  public ViewCollection(CoClassMetaInfo metaInfo)
  {
    // The metadata goes to the base class first, and the members below follow its slots.
    super(metaInfo);
    // remove takes a Variant key here, not an Int32 index, and returns only the HRESULT. item
    // writes through its Pointer at index 1, and _NewEnum returns an IUnknownImpl through index 0.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
        new Pointer(new OutlookApplication())}, 0), 
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
        new Pointer(new ClassProperty())}, 0), 
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
        new Pointer(new SessionObject())}, 0), 
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())}, 0), 
      new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {
        new Pointer(new Int32())}, 0), 
      new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), 
        new Pointer(new Reminder())}, 1), 
      new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { 
        new Variant() }), 
      new VirtualMethodCallback(this, "_NewEnum", new HResult(), new Parameter[] {
        new Pointer(new IUnknownImpl())}, 0) });
  }
}
