/*
 * Builds the native method table through which Java code serves the _JournalModule automation
 * interface. Once the IDispatch base is set up, eleven callbacks are appended in slot order, each
 * with an HResult status return. Getters hand back their value through a Pointer whose position is
 * the trailing 0, and setters take the bare value directly.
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

/**
 * Interface _JournalModule
 */
public class _JournalModuleVTBL extends IDispatchVTBL {
    /**
     * Receives the coclass metadata and passes it straight to the superclass, and the table is
     * complete when the constructor returns. Position and Visible are the only writable
     * properties, so only they get set entries next to their getters.
     */
    public _JournalModuleVTBL(CoClassMetaInfo implementationInformation) {
        // These entries sit after the inherited IDispatch members, and COM callers reach each
        // member by slot position, so this order must be kept. A new member goes after
        // getNavigationGroups; moving one would send calls to the wrong signature.
        super(implementationInformation);

        //JniWrapper methods
        addMembers(new VirtualMethodCallback[] {
             new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
             new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
             new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
             new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
             new VirtualMethodCallback(this, "getNavigationModuleType", new HResult(), new Parameter[] {new Pointer(new NavigationModuleType())}, 0),
             new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
             new VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
             new VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] {new Int32()}),
             new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
             new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] {new VariantBool()}),
             new VirtualMethodCallback(this, "getNavigationGroups", new HResult(), new Parameter[] {new Pointer(new NavigationGroups2())}, 0),
        });
    }
}
