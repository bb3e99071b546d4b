/*
 * Declares the COM server method table for a collection object. It holds the four shared getters,
 * a 32-bit count, an item lookup and an add, and both item and add return an ExplorerWrapper
 * through a trailing out pointer. The constructor builds each callback's parameter template and
 * registers all seven in order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ColumnFormatImpl;
import com.evnorex.personal.outlook.ExplorerWrapper;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * COM server vtable; a trailing index marks the parameter that returns the result.
 */
public class RecipientCollectionVTBL extends IDispatchVTBL {
    /**
     * The meta information goes straight to IDispatchVTBL.
     */
    public RecipientCollectionVTBL(CoClassMetaInfo coClassMetaInfo) {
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

        // The count is an Int32 written through the pointer at index 0.
        VirtualMethodCallback getCount = new VirtualMethodCallback(this,
                "getCount",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new Int32()
                        )
                },
                0);

        // Variant key in, ExplorerWrapper out at index 1.
        VirtualMethodCallback item = new VirtualMethodCallback(this,
                "item",
                new HResult(),
                new Parameter[]{
                        new Variant(),
                        new Pointer(
                                new ExplorerWrapper())
                }, 1);
        // Three parameters: a Variant, then a ColumnFormatImpl passed directly as an input, then
        // the out pointer, so the result index is 2. Changing the parameter count means updating
        // that index too.
        VirtualMethodCallback add = new VirtualMethodCallback(this,
                "add",
                new HResult(),
                new Parameter[]{
                        new Variant(),
                        new ColumnFormatImpl(),
                        new Pointer(
                                new ExplorerWrapper()
                        )
                }, 2);

        // All seven callbacks are registered in declaration order, which becomes their position in
        // the table.
        addMembers(
                new VirtualMethodCallback[]{
                        getApplication,
                        getClassProperty,
                        getSession,
                        getParent,
                        getCount,
                        item,
                        add
                }
        );
    }
}
