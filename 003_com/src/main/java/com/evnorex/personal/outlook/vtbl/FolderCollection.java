/*
 * Builds the virtual method table through which COM clients call a Java-served automation
 * collection. Each entry pairs a method name with an HRESULT return and a native parameter
 * signature, and clients reach it by its slot position. The slots cover the application, class,
 * session and parent getters, a count, indexed lookup, an enumerator, add and remove.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.UserPropertyWrapper;

/**
 * Keeps no fields; everything it does is in the entries the constructor adds to the inherited
 * table.
 */
public class FolderCollection extends IDispatchVTBL
{
  public FolderCollection(CoClassMetaInfo metaInfo)
  {
    // The metadata goes to the base class before addMembers runs, so the entries below follow the
    // slots the base table sets up.
    super(metaInfo);
    // Array order fixes each slot, so reordering would send existing clients to the wrong method.
    // The trailing number matches the index of the Pointer out argument: item has a Variant at 0
    // and a Pointer at 1, so 1; add has four inputs, so 4; remove has no out argument and omits
    // it.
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
        new Pointer(new UserPropertyWrapper())}, 1), 
      new VirtualMethodCallback(this, "_NewEnum", new HResult(), new Parameter[] {
        new Pointer(new IUnknownImpl())}, 0), 
      new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { new BStr(), new PropertyType(), 
        new Variant(), new Variant(), new Pointer(new UserPropertyWrapper()) }, 4), 
      new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { 
        new Int32() }) });
  }
}
