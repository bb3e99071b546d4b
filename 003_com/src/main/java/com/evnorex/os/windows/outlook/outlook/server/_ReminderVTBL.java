/*
 * Builds the COM dispatch table that lets native callers reach a reminder object served from Java.
 * The constructor passes the class meta info to IDispatchVTBL and then registers eleven callbacks.
 * Each callback binds a method name to an HResult result and a list of parameter shapes to
 * marshal. The array order fixes which slot each name occupies after the slots the base table
 * supplies. Property reads are declared with a Pointer out-value, while dismiss and snooze take
 * their inputs directly.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Virtual Table (aka VTBL).
 *
 */
public class _ReminderVTBL extends IDispatchVTBL {

    /**
     * The metaInfo argument goes unchanged to the base table; nothing else in this class reads it.
     */
    public _ReminderVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Entries follow the interface's slot order, so moving, inserting or dropping one shifts
        // every later method and sends a client call to the wrong handler. Each trailing 0 equals
        // the index of the Pointer parameter in its list. dismiss has no parameters and snooze
        // takes one Variant, so neither carries that number.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication",
                new HResult(),
                new Parameter[]{
                new Pointer(new OutlookApplication())
            }, 0),


            new VirtualMethodCallback(this, "getClassProperty",
                new HResult(),
                new Parameter[]{
                new Pointer(new ClassProperty())
            }, 0),


            new VirtualMethodCallback(this, "getSession",
                new HResult(),
                new Parameter[]{
                new Pointer(new SessionObject())
            }, 0),


            new VirtualMethodCallback(this, "getParent",
                new HResult(),
                new Parameter[]{
                new Pointer(new IDispatchImpl())
            }, 0),


            new VirtualMethodCallback(this, "dismiss",
                new HResult(),
                new Parameter[]{
            }),


            new VirtualMethodCallback(this, "snooze",
                new HResult(),
                new Parameter[]{
                new Variant(),
            }),


            new VirtualMethodCallback(this, "getCaption",
                new HResult(),
                new Parameter[]{
                new Pointer(new BStr())
            }, 0),


            new VirtualMethodCallback(this, "getIsVisible",
                new HResult(),
                new Parameter[]{
                new Pointer(new VariantBool())
            }, 0),


            new VirtualMethodCallback(this, "getItem",
                new HResult(),
                new Parameter[]{
                new Pointer(new IDispatchImpl())
            }, 0),


            new VirtualMethodCallback(this, "getNextReminderDate",
                new HResult(),
                new Parameter[]{
                new Pointer(new Date())
            }, 0),


            new VirtualMethodCallback(this, "getOriginalReminderDate",
                new HResult(),
                new Parameter[]{
                new Pointer(new Date())
            }, 0)
        });
    }
}
