/*
 * Declares eight server-side members: the same seven as RuleVtbl, in the same order and with the
 * same parameter types, followed by getRecipients. That member returns a CollectionDispatch4
 * through an out pointer. Keeping the first seven identical puts entries 0 to 6 at the positions
 * they hold in RuleVtbl, and the extra member only after them. All members return HResult, and
 * addMembers registers the array in index order.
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
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class RuleWithRecipientsVtbl extends IDispatchVTBL {
  public RuleWithRecipientsVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Owner passed to every callback below.
    RuleWithRecipientsVtbl localRuleWithRecipientsVtbl = this;


    // The trailing number marks the parameter that carries the return value.
    CoInterfaceVTBL.VirtualMethodCallback[] arrayOfVirtualMethodCallback = new CoInterfaceVTBL.VirtualMethodCallback[8];

    arrayOfVirtualMethodCallback[0] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getApplication", new HResult(), new Parameter[]{
        new Pointer(new OutlookApplication())
    }, 0);


    arrayOfVirtualMethodCallback[1] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getClassProperty", new HResult(), new Parameter[]{
        new Pointer(new ClassProperty())
    }, 0);


    arrayOfVirtualMethodCallback[2] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getSession", new HResult(), new Parameter[]{
        new Pointer(new SessionObject())
    }, 0);


    arrayOfVirtualMethodCallback[3] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getParent", new HResult(), new Parameter[]{
        new Pointer(new IDispatchImpl())
    }, 0);


    arrayOfVirtualMethodCallback[4] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getEnabled", new HResult(), new Parameter[]{
        new Pointer(new VariantBool())
    }, 0);


    // setEnabled is the only entry here with an input and no result index; its VariantBool is
    // passed by value.
    arrayOfVirtualMethodCallback[5] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "setEnabled", new HResult(), new Parameter[]{
        new VariantBool()
    });


    arrayOfVirtualMethodCallback[6] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getConditionType", new HResult(), new Parameter[]{
        new Pointer(new ConditionType())
    }, 0);


    // The added member: a single Pointer to a CollectionDispatch4 at index 0, so the collection
    // wrapper is what the caller receives.
    arrayOfVirtualMethodCallback[7] = new CoInterfaceVTBL.VirtualMethodCallback(localRuleWithRecipientsVtbl, "getRecipients", new HResult(), new Parameter[]{
        new Pointer(new CollectionDispatch4())
    }, 0);

    // Eight entries, one more than RuleVtbl; any further member needs the array length raised to
    // match.
    addMembers(arrayOfVirtualMethodCallback);
  }
}
