/*
 * Builds the COM virtual method table for a collection of Field2 objects. Beyond the common
 * getters and count, it serves lookup by Variant, lookup by BStr name through find, add, remove
 * and a parameterless refresh. Clients bind by slot, so entry order is the contract.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.Field2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Keeps no fields; the constructor's entries are its whole behaviour.
 */
public class SearchCollection extends IDispatchVTBL
{
  public SearchCollection(CoClassMetaInfo metaInfo)
  {
    // The metadata goes to the base class first, and the entries added below follow its slots.
    super(metaInfo);
    // The trailing number is the index of the Pointer that receives the result. find has a BStr at
    // 0 and its Field2 out argument at 1, so 1. add has BStr, PropertyType and two Variants before
    // its Pointer, so 4. remove and refresh return nothing beyond the HRESULT and omit it; refresh
    // passes an empty Parameter array.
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
        new Pointer(new Field2())}, 1), 
      new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { 
        new BStr(), new PropertyType(), new Variant(), 
        new Variant(), new Pointer(new Field2()) }, 4), 
      new VirtualMethodCallback(this, "find", new HResult(), new Parameter[] { 
        new BStr(), new Pointer(new Field2()) }, 1), 
      new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { 
        new Int32() }), 
      new VirtualMethodCallback(this, "refresh", new HResult(), new Parameter[0]) });
  }
}
