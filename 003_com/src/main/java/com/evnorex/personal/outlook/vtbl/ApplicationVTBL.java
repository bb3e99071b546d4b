/*
 * Builds the COM virtual method table for an application-level object exposed from Java. It
 * appends six read-only property slots after the IDispatch entries that the base constructor
 * registers. The first four slots (application, class, session and parent) are the same as in the
 * other tables here. The last two return a schema name as a BStr and a column format object.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.ColumnItemDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ApplicationVTBL extends IDispatchVTBL {
    public ApplicationVTBL(CoClassMetaInfo classInfo) {
        super(classInfo);
        // Every slot is a getter with a single Pointer out-parameter at index 0, which the
        // trailing 0 names. Keep the order, because COM callers bind to slot positions rather than
        // to names.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                new Pointer(new OutlookApplication())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{
                new Pointer(new ClassProperty())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{
                new Pointer(new SessionObject())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{
                new Pointer(new IDispatchImpl())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getViewXMLSchemaName", new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getColumnFormat", new HResult(), new Parameter[]{
                new Pointer(new ColumnItemDispatch())
            }, 0)
        });

    }
}
