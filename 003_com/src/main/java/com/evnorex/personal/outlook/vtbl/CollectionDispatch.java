/*
 * Builds the native dispatch table for a collection whose members are FolderSettings objects, and
 * registers eight callbacks in the constructor. The first five read application, class, session,
 * parent and count through out pointers at index 0. The last three look up, create and delete
 * members.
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
import com.evnorex.personal.outlook.FolderSettings;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class CollectionDispatch extends IDispatchVTBL
{
    public CollectionDispatch(CoClassMetaInfo info)
    {
        super(info);

        // In item, the trailing 1 marks the second parameter, the out pointer, and the Variant
        // before it is the lookup key. add takes no input and only fills its out pointer. remove
        // takes an Int32 rather than the Variant key that item accepts, so callers pass a number
        // here.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(),
                new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCount", new HResult(),
                new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", new HResult(),
                new Parameter[]{new Variant(), new Pointer(new FolderSettings())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(),
                new Parameter[]{new Pointer(new FolderSettings())}, 0),
            new VirtualMethodCallback(this, "remove", new HResult(),
                new Parameter[]{new Int32()})
        });
    }
}
