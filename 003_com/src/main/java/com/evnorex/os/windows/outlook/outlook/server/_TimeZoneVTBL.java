/*
 * Builds the COM method table for a time zone object that is read-only through this interface.
 * After the common application, class, session and parent getters, every entry is a getter that
 * fills a Pointer at index 0, with no setter anywhere. Names and designations come back as BStr,
 * biases as Int32 and the two transition dates as Date.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Holds no state; the class only populates the table it inherits from IDispatchVTBL.
 */
public class _TimeZoneVTBL extends IDispatchVTBL {

    public _TimeZoneVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Thirteen slots follow the inherited ones, and native callers index them by position.
        // getID must therefore stay last, and the three bias getters must keep their order.
        // Because those getters all share the same Int32 signature, a swap among them is easy to
        // miss, yet it would hand callers the wrong bias.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDaylightDesignation", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStandardDesignation", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBias", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStandardBias", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDaylightBias", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStandardDate", new HResult(),
                new Parameter[]{new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDaylightDate", new HResult(),
                new Parameter[]{new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getID", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
        };
        // Appends the completed array in one call; nothing else is registered after it.
        addMembers(callbacks);
    }
}
