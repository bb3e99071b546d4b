/*
 * Builds the COM virtual method table for a collection of TimeZoneDispatch objects. It has the
 * common getters, a count and Variant-keyed lookup, plus time conversion and a current-zone getter
 * in place of add and remove. Slot order is what clients bind to.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.TimeZoneDispatch;

/**
 * Keeps no fields; all behaviour comes from the entries registered below.
 */
public class TimeZoneCollection extends IDispatchVTBL
{
  public TimeZoneCollection(CoClassMetaInfo metaInfo)
  {
    // The base table is built from the metadata before members are appended after it.
    super(metaInfo);
    // convertTime takes a Date and two TimeZoneDispatch values by value, then writes the converted
    // Date through the Pointer at index 3. getCurrentTimeZone has only its out Pointer, so its
    // index is 0.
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
        new Pointer(new TimeZoneDispatch())}, 1), 
      new VirtualMethodCallback(this, "convertTime", new HResult(), new Parameter[] { 
        new Date(), new TimeZoneDispatch(), 
        new TimeZoneDispatch(), new Pointer(new Date()) }, 3), 
      new VirtualMethodCallback(this, "getCurrentTimeZone", new HResult(), new Parameter[] {
        new Pointer(new TimeZoneDispatch())}, 0) });
  }
}
