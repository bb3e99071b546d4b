/*
 * Builds the COM virtual method table for a collection of AttachmentDispatch items. It has the
 * common getters, a count, Variant-keyed lookup, add and remove, and no enumerator slot. Clients
 * call entries by position, so the array order is the interface layout.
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

/**
 * Keeps no fields; its only work is registering the entries below on the inherited table.
 */
public class ItemCollection extends IDispatchVTBL
{
  public ItemCollection(CoClassMetaInfo metaInfo)
  {
    // The base table must be built from the metadata before members are appended after its slots.
    super(metaInfo);
    // add takes four Variant inputs and writes an AttachmentDispatch through the Pointer at index
    // 4. remove takes a plain Int32 and returns only the HRESULT, so it has no index.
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
        new Pointer(new AttachmentDispatch())}, 1), 
      new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { 
        new Variant(), new Variant(), new Variant(), 
        new Variant(), new Pointer(new AttachmentDispatch()) }, 4), 
      new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { 
        new Int32() }) });
  }
}
