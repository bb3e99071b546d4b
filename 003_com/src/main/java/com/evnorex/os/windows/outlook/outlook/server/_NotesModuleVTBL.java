/*
 * Declares the virtual method table a COM server uses to expose a navigation module through an
 * IDispatch-based interface, with properties Application, Class, Session, Parent, module type,
 * Name, Position, Visible and NavigationGroups. The constructor passes the coclass meta info to
 * the IDispatchVTBL base, then registers one VirtualMethodCallback per interface method, each
 * giving a method name, an HResult return and parameter templates. Seven properties are read-only
 * and get only a getter entry, while Position and Visible each get a getter followed by its
 * setter.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.NavigationGroups2;

public class _NotesModuleVTBL
      extends IDispatchVTBL
{
    /**
     * Entries are registered in array order, and COM clients call through a vtable by slot
     * position, so inserting, removing or reordering an entry shifts every later slot and routes
     * calls to the wrong method.
     */
    public _NotesModuleVTBL(CoClassMetaInfo metaInfo)
    {
        // Java requires this call first, which also places the entries added below after anything
        // the base table registers. In getPosition the caller receives the Int32 behind the
        // pointer at index 0, whereas setPosition takes its Int32 directly and returns only the
        // HResult.
        super(metaInfo);
    // getters pass 0 as the index of the out parameter holding the return value
    addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                    new Pointer(new OutlookApplication())},
                               0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
                    new Pointer(new ClassProperty())},
                               0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                    new Pointer(new SessionObject())},
                               0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                    new Pointer(new IDispatchImpl())},
                               0),
                new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[] {
                    new Pointer(new NavigationModuleType())},
                               0),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
                    new Pointer(new BStr())},
                               0),
                new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] {
                    new Pointer(new Int32())},
                               0),
                new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] {
                    new Int32()}),
                new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] {
                    new VariantBool()}),
                new VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[] {
                    new Pointer(new NavigationGroups2())},
                               0)
                });
    }
}
