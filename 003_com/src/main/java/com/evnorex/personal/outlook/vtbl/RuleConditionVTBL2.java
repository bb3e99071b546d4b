/*
 * Declares the COM method table that a rule-condition object served from Java through JNIWrapper
 * exposes beyond IDispatch. Nine callbacks are appended: the four shared application, class,
 * session and parent getters, an enabled flag and a form name as read/write pairs, and the
 * condition's type as a read-only getter.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields; the constructor's registration is all it does.
 */
public class RuleConditionVTBL2 extends IDispatchVTBL {
   public RuleConditionVTBL2(CoClassMetaInfo classMetaInfo) {
      super(classMetaInfo);
      // Unlike the text property in the rule-action table, the form name travels as a Variant
      // rather than a BStr, both inside the getter's Pointer and as the setter's bare argument.
      // The getter's 0 matches its Pointer's index, and the setter, holding no Pointer, passes no
      // index. Appending or reordering entries changes the slot of everything after them.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getConditionType", new HResult(), new Parameter[]{new Pointer(new ConditionType())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormName", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setFormName", new HResult(), new Parameter[]{new Variant()})});
   }
}
