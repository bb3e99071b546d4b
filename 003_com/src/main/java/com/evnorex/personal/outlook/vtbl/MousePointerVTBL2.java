/*
 * Builds a small native dispatch virtual table for the mouse icon and mouse pointer properties. It
 * appends a getter and a setter for each one after the IDispatchVTBL slots.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.MousePointer;

public class MousePointerVTBL2 extends IDispatchVTBL
{
    public MousePointerVTBL2(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
        // Each getter returns through a Pointer at index 0, and each setter takes the value
        // itself. The get-before-set order defines the slots native callers use.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
                new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()})});
    }
}
