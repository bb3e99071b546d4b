/*
 * Sets up the native method table for a condition object reached over IDispatch. Once the base
 * constructor has installed the inherited slots, nine HResult-returning entries are appended in
 * one call. They are the Application, Class, Session and Parent getters, Enabled as a
 * getter/setter pair, a ConditionType getter, and Account as a getter/setter pair.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.AccountDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;

public class ConditionVTBL2 extends IDispatchVTBL
{
    public ConditionVTBL2(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Array order is slot order, and each setter sits directly after its getter. setAccount
        // receives an AccountDispatch by value, while getAccount hands one back through the
        // Pointer at index 0. The setters have no trailing index because they have no
        // out-parameter.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, "getConditionType", new HResult(), new Parameter[]{new Pointer(new ConditionType())}, 0), new VirtualMethodCallback(this, "getAccount", new HResult(), new Parameter[]{new Pointer(new AccountDispatch())}, 0), new VirtualMethodCallback(this, "setAccount", new HResult(), new Parameter[]{new AccountDispatch()})});
    }
}
