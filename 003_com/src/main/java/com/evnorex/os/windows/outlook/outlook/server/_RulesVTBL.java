/*
 * Builds the method table for a Java implementation of the _Rules COM collection. After the
 * superclass's entries, callbacks are appended in slot order for the shared getters, getCount,
 * item, create, save and remove, and the IsRssRulesProcessingEnabled getter and setter. The
 * getters, item and create return their results through a Pointer whose array position is given by
 * the last constructor argument.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Virtual method table of the Outlook _Rules COM interface.
 */
public class _RulesVTBL  extends IDispatchVTBL{
    /**
     * Hands the class metadata to IDispatchVTBL; this table stores nothing itself.
     */
    public _RulesVTBL(CoClassMetaInfo classMetaInfo) {
        // Must come first so the inherited slots precede the entries appended below.
        super(classMetaInfo);
        // Unlike the other rule collections, item takes its key as a Variant rather than an Int32.
        // create takes a BStr and a RuleType by value before the Pointer to the new rule, which
        // gives position 2. save and remove take one Variant each and return only the HResult. The
        // trailing commas after some array elements add no elements, since Java ignores a trailing
        // comma in an array initializer.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.OutlookApplication())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.SessionObject()),
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32()),
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Pointer(new com.evnorex.personal.outlook.Rule())
                        }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "create", new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new com.evnorex.personal.outlook.api.RuleType(),
                                new Pointer(new com.evnorex.personal.outlook.Rule())
                        }, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(),
                        new Parameter[]{
                                new Variant()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(),
                        new Parameter[]{
                                new Variant()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsRssRulesProcessingEnabled", new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsRssRulesProcessingEnabled", new HResult(),
                        new Parameter[]{new VariantBool()}),
        });
    }
}
