/*
 * Builds the native method table that lets COM callers drive a Java-side navigation module over
 * IDispatch. The constructor passes the coclass metadata to the base table and then appends eleven
 * HResult-returning entries. They are the Application, Class, Session and Parent getters,
 * read-only ModuleType and Name, Position and Visible as getter/setter pairs, and a
 * NavigationGroups getter.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.NavigationGroups2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;

public class NavigationModuleVTBL3 extends IDispatchVTBL
{
    public NavigationModuleVTBL3(CoClassMetaInfo coClassMetaInfo)
    {
        // The base call must come first so that the inherited IDispatch slots precede the appended
        // entries.
        super(coClassMetaInfo);
        // Every getter returns through a single Pointer at index 0. getPosition, for example,
        // writes an Int32 through its Pointer, while setPosition takes the Int32 itself and
        // carries no index. Moving any entry changes the slot numbers that native callers rely on.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[]{new Pointer(new NavigationModuleType())}, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[]{new Int32()}), new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[]{new Pointer(new NavigationGroups2())}, 0)});
    }
}
