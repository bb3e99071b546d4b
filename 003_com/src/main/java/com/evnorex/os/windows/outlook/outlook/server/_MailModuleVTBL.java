/*
 * Builds the native method table through which Java code serves the _MailModule automation
 * interface. After the IDispatch base is set up, eleven HResult-returning callbacks are appended
 * in slot order. The list matches the _JournalModule table entry for entry, so both interfaces
 * share one slot layout. Getters return through a Pointer at index 0, and setters take the bare
 * value.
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
 * Interface _MailModule
 */
public class _MailModuleVTBL extends IDispatchVTBL {
    /**
     * Takes the coclass metadata and hands it unchanged to the superclass, and no members are
     * added anywhere but in this constructor. Only Position (an Int32) and Visible (a VariantBool)
     * can be written, so they alone have set entries.
     */
    public _MailModuleVTBL(CoClassMetaInfo implementationInformation) {
        // Order is binding: COM resolves calls by slot, counting on from the inherited IDispatch
        // members. Swapping getPosition and setPosition, for instance, would make a read pass a
        // Pointer where an Int32 value is expected. Additions go at the end.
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
