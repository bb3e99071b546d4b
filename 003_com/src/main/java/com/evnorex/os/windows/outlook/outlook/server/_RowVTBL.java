/*
 * Builds the virtual method table for a Java-implemented _Row server. After the inherited
 * IDispatch slots it lists the shared application, session and parent getters, then the value
 * accessors and the conversion helpers, and registers them in this fixed order.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 *
 * VTBL of the _Row server class.
 *
 */
public class _RowVTBL extends IDispatchVTBL {

    public _RowVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The entries binaryToString, item, localTimeToUTC and UTCToLocalTime each take a Variant
        // at position 0 and return their result through the Pointer at position 1 (BStr, Variant
        // and Date results), hence the trailing 1. The getValues entry has only its out Pointer,
        // so it passes 0.
        final VirtualMethodCallback[] members = {
           new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication()),}, 0),
           new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty()),}, 0),
           new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject()),}, 0),
           new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
           new VirtualMethodCallback(this, "binaryToString", new HResult(), new Parameter[]{new Variant(), new Pointer(new BStr()),}, 1),
           new VirtualMethodCallback(this, "getValues", new HResult(), new Parameter[]{new Pointer(new Variant()),}, 0),
           new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new Variant()),}, 1),
           new VirtualMethodCallback(this, "localTimeToUTC", new HResult(), new Parameter[]{new Variant(), new Pointer(new Date()),}, 1),
           new VirtualMethodCallback(this, "UTCToLocalTime", new HResult(), new Parameter[]{new Variant(), new Pointer(new Date()),}, 1),

        };
        // Appends the entries in array order. Moving an entry would change the slot that clients
        // call for it.
        addMembers(members);
    }
}
