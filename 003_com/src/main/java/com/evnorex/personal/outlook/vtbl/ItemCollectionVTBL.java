/*
 * Declares, for a COM server, the method table of a collection whose elements are returned as
 * ViewDispatch. It covers a count, lookup by Variant, add and insert returning the new element,
 * and remove, removeAll and save. Each entry fixes its native parameter types and which parameter
 * carries the result. The addMembers call at the end fixes their order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewDispatch;

/**
 * COM server vtable; a trailing index marks the parameter that returns the result.
 */
public class ItemCollectionVTBL extends IDispatchVTBL {
    /**
     * The coclass meta information is passed to IDispatchVTBL before any callback is built.
     */
    public ItemCollectionVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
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

        // The count comes back as a 32-bit integer through the pointer at index 0.
        VirtualMethodCallback getCount = new VirtualMethodCallback(this,
                "getCount",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new Int32())
                },
                0);

        // The key is a Variant, so one entry accepts any automation value as the key. The
        // ViewDispatch pointer at index 1 is the result.
        VirtualMethodCallback item = new VirtualMethodCallback(this,
                "item",
                new HResult(),
                new Parameter[]{
                        new Variant(),
                        new Pointer(
                                new ViewDispatch())
                }, 1);
        // Takes a BStr and returns the created ViewDispatch through the pointer at index 1, the
        // second of two parameters.
        VirtualMethodCallback add = new VirtualMethodCallback(this,
                "add",
                new HResult(),
                new Parameter[]{
                        new BStr(),
                        new Pointer(
                                new ViewDispatch())
                }, 1);
        // Two inputs, a BStr and a Variant, put the out pointer third, so the index is 2.
        VirtualMethodCallback insert = new VirtualMethodCallback(this,
                "insert",
                new HResult(),
                new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Pointer(
                                new ViewDispatch())
                }, 2);

        // Removal takes the same Variant key shape as item but returns nothing beyond the HResult.
        VirtualMethodCallback remove = new VirtualMethodCallback(this,
                "remove",
                new HResult(),
                new Parameter[]{
                        new Variant()
                });


        // No arguments; removeAll and save both declare empty parameter arrays.
        VirtualMethodCallback removeAll = new VirtualMethodCallback(this,
                "removeAll",
                new HResult(),
                new Parameter[]{
                });

        VirtualMethodCallback save = new VirtualMethodCallback(this,
                "save",
                new HResult(),
                new Parameter[]{
                });


        // Registration order is the position order; item, add and insert sit between getCount and
        // remove.
        addMembers(
                new VirtualMethodCallback[]{
                        getApplication,
                        getClassProperty,
                        getSession,
                        getParent,
                        getCount,
                        item,
                        add,
                        insert,
                        remove,
                        removeAll,
                        save
                }
        );
    }
}
