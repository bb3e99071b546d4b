/*
 * Builds the COM dispatch table for a collection of reminders served from Java. After
 * IDispatchVTBL is set up from the class meta info, eight callbacks are registered in slot order.
 * They cover the shared application, class, session and parent reads, then a count, indexed
 * lookup, removal and an enumerator accessor. Each callback pairs a method name with an HResult
 * result and the parameter shapes to marshal.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Reminder;

/**
 * Virtual Table (aka VTBL).
 *
 */
public class _RemindersVTBL extends IDispatchVTBL {

    public _RemindersVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // item is the one entry with an input before its output: a Variant selector at index 0 and
        // a Pointer to a reminder at index 1, hence the trailing 1, whereas the single-Pointer
        // reads end in 0. remove takes only the Variant selector and has no trailing index.
        // _NewEnum keeps its leading-underscore name, and its Pointer yields an IUnknownImpl
        // rather than a typed interface.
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


            new VirtualMethodCallback(this, "getCount",
                new HResult(),
                new Parameter[]{
                new Pointer(new Int32())
            }, 0),


            new VirtualMethodCallback(this, "item",
                new HResult(),
                new Parameter[]{
                new Variant(),
                new Pointer(new Reminder())
            }, 1),


            new VirtualMethodCallback(this, "remove",
                new HResult(),
                new Parameter[]{
                new Variant(),
            }),


            new VirtualMethodCallback(this, "_NewEnum",
                new HResult(),
                new Parameter[]{
                new Pointer(new IUnknownImpl())
            }, 0)
        });
    }
}
