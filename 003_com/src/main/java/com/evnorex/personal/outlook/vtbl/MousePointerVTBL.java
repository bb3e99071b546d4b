/*
 * Describes a four-entry COM vtable for the mouse icon and pointer properties, appended after the
 * inherited dispatch slots. Unlike the other tables here it has no Application, Class, Session or
 * Parent entries, so its first entry, getMouseIcon, sits at slot 7.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.MousePointer;

public class MousePointerVTBL extends IDispatchVTBL {

    public MousePointerVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Each getter is followed directly by its setter; the getters return through a Pointer out
        // parameter marked by the trailing 0, and the setters take the value itself.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback( this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new VirtualMethodCallback( this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
                new VirtualMethodCallback( this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new VirtualMethodCallback( this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
        });
    }

}
