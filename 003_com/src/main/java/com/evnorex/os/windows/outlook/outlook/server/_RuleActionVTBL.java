/*
 * Builds the virtual method table for a Java-implemented _RuleAction server. After the inherited
 * IDispatch slots it lists the shared application, session and parent getters, a readable and
 * writable enabled flag and a read-only action type, and registers them in order.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 *
 * VTBL of the _RuleAction server class.
 *
 */
public class _RuleActionVTBL extends IDispatchVTBL {

    public _RuleActionVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The getters write through the Pointer at position 0, so each passes 0. The setEnabled
        // entry takes the bare VariantBool and returns only an HResult. The getActionType entry
        // has no setter, so the action type can be read but not changed through this table.
        final VirtualMethodCallback[] members = {
           new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication()),}, 0),
           new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty()),}, 0),
           new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject()),}, 0),
           new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
           new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool(),}),
           new VirtualMethodCallback(this, "getActionType", new HResult(), new Parameter[]{new Pointer(new ActionType()),}, 0),

        };
        // Registration order sets each slot position after the inherited IDispatch ones.
        addMembers(members);
    }
}
