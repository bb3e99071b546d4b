/*
 * Builds the native dispatch virtual table for an action object by appending one callback per
 * property accessor after the IDispatchVTBL slots. Each callback pairs a method name with an
 * HResult result and its parameter types.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Only defines the table layout and keeps no state of its own.
 */
public class ActionVTBL extends IDispatchVTBL
{
    public ActionVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
        // Slots are positional, so inserting, dropping or reordering an entry shifts every later
        // slot for native callers. Each getter's trailing 0 is the position of its Pointer
        // out-parameter, while setters take the value directly and have no index. Only Enabled and
        // Folder are writable.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getActionType", new HResult(), new Parameter[]{new Pointer(new ActionType())}, 0),
                new VirtualMethodCallback(this, "getFolder", new HResult(), new Parameter[]{new Pointer(new OutlookFolder())}, 0),
                new VirtualMethodCallback(this, "setFolder", new HResult(), new Parameter[]{new OutlookFolder()})});
    }
}
