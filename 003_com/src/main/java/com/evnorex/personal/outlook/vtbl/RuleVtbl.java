/*
 * Declares seven server-side members: the four common getters, getEnabled and setEnabled for an
 * enabled flag, and getConditionType. Their names and parameter types match the members
 * RuleDispatch2 calls at slots 7 to 13, in the same order. Keeping that order is what lets those
 * two line up.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class RuleVtbl extends IDispatchVTBL {
  public RuleVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Owner passed to every callback below.
    RuleVtbl localRuleVtbl = this;


    // The trailing number marks the parameter that carries the return value.
    CoInterfaceVTBL.VirtualMethodCallback[] arrayOfVirtualMethodCallback = new CoInterfaceVTBL.VirtualMethodCallback[7];

    arrayOfVirtualMethodCallback[0] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getApplication", new HResult(), new Parameter[]{
        new Pointer(new OutlookApplication())
    }, 0);


    arrayOfVirtualMethodCallback[1] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getClassProperty", new HResult(), new Parameter[]{
        new Pointer(new ClassProperty())
    }, 0);


    arrayOfVirtualMethodCallback[2] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getSession", new HResult(), new Parameter[]{
        new Pointer(new SessionObject())
    }, 0);


    arrayOfVirtualMethodCallback[3] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getParent", new HResult(), new Parameter[]{
        new Pointer(new IDispatchImpl())
    }, 0);


    // getEnabled writes a VariantBool through the pointer at index 0. The setEnabled entry after
    // it takes a bare VariantBool by value and has no result index.
    arrayOfVirtualMethodCallback[4] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getEnabled", new HResult(), new Parameter[]{
        new Pointer(new VariantBool())
    }, 0);


    arrayOfVirtualMethodCallback[5] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "setEnabled", new HResult(), new Parameter[]{
        new VariantBool()
    });


    // Last entry. RuleWithRecipientsVtbl repeats these seven in the same order and appends one
    // more.
    arrayOfVirtualMethodCallback[6] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleVtbl, "getConditionType", new HResult(), new Parameter[]{
        new Pointer(new ConditionType())
    }, 0);

    // Registers the seven entries in index order, so reordering them would move members away from
    // the slots RuleDispatch2 uses.
    addMembers(arrayOfVirtualMethodCallback);
  }
}
