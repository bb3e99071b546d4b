/*
 * Builds the native method table through which COM callers reach a Java-side action object over
 * IDispatch. The base constructor runs first, then one addMembers call appends seven
 * HResult-returning entries: the Application, Class, Session and Parent getters, an Enabled
 * getter/setter pair, and an ActionType getter.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;

public class ActionVTBL3 extends IDispatchVTBL
{
    public ActionVTBL3(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Each getter writes its value through a Pointer, and the trailing 0 gives that Pointer's
        // position in the parameter array. setEnabled takes its VariantBool by value and has no
        // such index.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, "getActionType", new HResult(), new Parameter[]{new Pointer(new ActionType())}, 0)});
    }
}
