/*
 * Builds the COM virtual method table for a collection of category items exposed from Java. After
 * the IDispatch entries from the base constructor, it appends the common property getters, a
 * count, indexed lookup, addition and removal. Clients reach these by slot position. Each method
 * returns an HResult, and a result comes back through a Pointer out-parameter.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.CategoryItem;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionVTBL3 extends IDispatchVTBL {
    public CollectionVTBL3(CoClassMetaInfo classInfo) {
        super(classInfo);
        // The trailing number matches the position of the Pointer result in each parameter list: 0
        // for the getters, 1 for item after its Variant key, and 3 for add after its BStr and two
        // Variant arguments. remove has only a Variant input and no index, so it yields just the
        // HResult. Adding an argument before a result pointer means updating that number.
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
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{
                new Variant(), 
                new Pointer(new CategoryItem())
            }, 1), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{
                new BStr(), 
                new Variant(), 
                new Variant(), 
                new Pointer(new CategoryItem())
            }, 3), 
            new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{
                new Variant()
            })
        });

    }
}
