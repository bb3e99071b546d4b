/*
 * Declares the COM vtable for a rule-action object. After the IDispatch slots come the shared
 * getters, a get/set pair for a VariantBool enabled flag, a read-only OlRuleActionType, and a
 * get/set pair for a file path held as a BStr. Each entry returns an HResult, and values read back
 * arrive through a Pointer out-parameter.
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
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class _PlaySoundRuleActionVTBL extends IDispatchVTBL
{
  public _PlaySoundRuleActionVTBL(CoClassMetaInfo metaInfo)
  {
    // Lays down the IDispatch slots first so the appended entries follow them in the table.
    super(metaInfo);

    // Getters pass 0 because their only parameter is the out Pointer. setEnabled and setFilePath
    // take a VariantBool and a BStr by value and pass no index. getActionType has no setter, so
    // the action type can be read through this table but not changed. Each setter sits directly
    // after its getter, and that slot order must be kept, because callers reach each method by its
    // position.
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

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), 
                new Parameter[] { 
            new Pointer(new VariantBool()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), 
                new Parameter[] { 
            new VariantBool() }), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getActionType", new HResult(), 
                new Parameter[] { 
            new Pointer(new ActionType()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "getFilePath", new HResult(), 
                new Parameter[] { 
            new Pointer(new BStr()) }, 0), 

              new CoInterfaceVTBL.VirtualMethodCallback(this, "setFilePath", new HResult(), 
                new Parameter[] { 
            new BStr() }) });
  }
}
