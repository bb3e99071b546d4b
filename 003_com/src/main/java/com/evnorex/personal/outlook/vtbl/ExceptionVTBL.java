/*
 * Describes, for a COM server, the methods of an exception object as a table of callbacks. Each
 * callback returns an HResult and hands its value back through a single out pointer at index 0.
 * The constructor builds eight read-only getters and registers them in order; no setter or
 * argument-taking method is declared.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.AppointmentItem;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * COM server vtable; a trailing index marks the parameter that returns the result.
 */
public class ExceptionVTBL extends IDispatchVTBL {
    /**
     * The meta information is handed directly to IDispatchVTBL.
     */
    public ExceptionVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // The four shared getters that open this table have the same names and result types as in
        // the other tables of this package.
        VirtualMethodCallback getApplication = new VirtualMethodCallback(this,
                "getApplication",
                new HResult(),
                new Parameter[]{
                        new Pointer(new OutlookApplication())
                },
                0);
        VirtualMethodCallback getClassProperty = new VirtualMethodCallback(this,
                "getClassProperty",
                new HResult(),
                new Parameter[]{
                        new Pointer(new ClassProperty())
                },
                0);


        VirtualMethodCallback getSession = new VirtualMethodCallback(this,
                "getSession",
                new HResult(),
                new Parameter[]{
                        new Pointer(new SessionObject())
                },
                0);

        VirtualMethodCallback getParent = new VirtualMethodCallback(this,
                "getParent",
                new HResult(),
                new Parameter[]{
                        new Pointer(new IDispatchImpl())
                },
                0);

        // Result declared through a Pointer to AppointmentItem.
        VirtualMethodCallback getAppointmentItem = new VirtualMethodCallback(this,
                "getAppointmentItem",
                new HResult(),
                new Parameter[]{
                        new Pointer(new AppointmentItem())
                },
                0);

        // A VariantBool is the automation boolean, written by the callee through the pointer.
        VirtualMethodCallback getDeleted = new VirtualMethodCallback(this,
                "getDeleted",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new VariantBool())
                }, 0);

        // The value uses JNIWrapper's COM Date type, not java.util.Date.
        VirtualMethodCallback getOriginalDate = new VirtualMethodCallback(this,
                "getOriginalDate",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new Date())
                },
                0);
        // Declared result type is NavigationModules, returned at index 0.
        VirtualMethodCallback getItemProperties = new VirtualMethodCallback(this,
                "getItemProperties",
                new HResult(),
                new Parameter[]{
                        new Pointer(new NavigationModules())
                },
                0);


        // The order here sets each method's position. The shared getApplication, getClassProperty,
        // getSession and getParent come first, as in the other tables of this package.
        addMembers(
                new VirtualMethodCallback[]{
                        getApplication,
                        getClassProperty,
                        getSession,
                        getParent,
                        getAppointmentItem,
                        getDeleted,
                        getOriginalDate,
                        getItemProperties
                }
        );

    }
}
