/*
 * Builds the COM virtual method table for a Java-backed object that exposes the four shared
 * property getters and one status-change notification, all added after the IDispatch entries from
 * the base constructor.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class StatusChangeVTBL extends IDispatchVTBL {
    public StatusChangeVTBL(CoClassMetaInfo classInfo) {
        super(classInfo);
        // onStatusChange takes an empty Parameter array and no result index, so a client calling
        // this fifth appended slot passes nothing and gets back only the HResult. The getters
        // before it each return their object through the Pointer at index 0.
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
            new CoInterfaceVTBL.VirtualMethodCallback(this, "onStatusChange", new HResult(), new Parameter[0])
        });

    }
}
