/*
 * Declares the COM vtable a server object presents for one interface. The IDispatch base lays out
 * its standard slots first, then the constructor appends seven more: four shared getters, a string
 * getter, and a get/set pair for a VariantBool flag. Each entry pairs a method name with an
 * HResult return and with parameter prototypes that fix the native types of its arguments.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class _OrderFieldVTBL extends IDispatchVTBL
{
  public _OrderFieldVTBL(CoClassMetaInfo metaInfo)
  {
    // Runs first so the inherited IDispatch slots fill the start of the table before the members
    // below are added.
    super(metaInfo);

    // Entries go in after the IDispatch slots, and array order is slot order, which clients call
    // by offset; inserting or reordering one shifts every later slot. Each getter takes one
    // Pointer out-parameter and passes 0, that pointer's index, as its last argument.
    // setIsDescending takes its VariantBool by value and gives no index.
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

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getViewXMLSchemaName", new HResult(), 
                new Parameter[] { 
            new Pointer(new BStr()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsDescending", new HResult(), 
                new Parameter[] { 
            new Pointer(new VariantBool()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsDescending", new HResult(), 
                new Parameter[] { 
            new VariantBool() }) });
  }
}
