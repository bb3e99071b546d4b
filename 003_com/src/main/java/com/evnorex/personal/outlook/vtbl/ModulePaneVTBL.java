/*
 * Describes the COM vtable for a navigation module pane: eleven HRESULT callbacks appended behind
 * the inherited IUnknown and IDispatch slots, in the order clients expect. The first four entries
 * repeat the Application, Class, Session and Parent header seen on the other tables here; the rest
 * are the pane's own properties.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.ItemProxy;
import com.evnorex.personal.outlook.NavigationModuleCollection;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;

public class ModulePaneVTBL  extends IDispatchVTBL {

    /**
     * The meta info is forwarded untouched; the constructor adds nothing but the entry list, so
     * the table keeps no state.
     */
    public ModulePaneVTBL(CoClassMetaInfo cc) {
        super(cc);

        // IsCollapsed, CurrentModule and DisplayedModuleCount each take a getter slot followed
        // directly by its setter, and Modules is read only. CurrentModule passes an ItemProxy by
        // value on the write side but behind a Pointer on the read side, because only the getter
        // has an out parameter, flagged by the trailing 0. Slots run from 7 to 17.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback( this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback( this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback( this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback( this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback( this, "getIsCollapsed", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setIsCollapsed", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getCurrentModule", new HResult(), new Parameter[]{new Pointer(new ItemProxy())}, 0),
                new VirtualMethodCallback( this, "setCurrentModule", new HResult(), new Parameter[]{new ItemProxy()}),
                new VirtualMethodCallback( this, "getDisplayedModuleCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "setDisplayedModuleCount", new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback( this, "getModules", new HResult(), new Parameter[]{new Pointer(new NavigationModuleCollection())}, 0),
        });
    }

}
