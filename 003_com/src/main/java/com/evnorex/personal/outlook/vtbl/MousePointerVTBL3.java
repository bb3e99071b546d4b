/*
 * Declares a three-pair dispatch vtable for the enabled flag, the mouse icon and the mouse
 * pointer. Each getter returns through a pointer marked as index 0, and each setter takes its
 * value directly.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MousePointer;

/**
 * The entries match, in type and order, the last three pairs of the control vtable, but they are
 * listed here on their own and start directly after the IDispatch slots.
 */
public class MousePointerVTBL3  extends IDispatchVTBL {

    public MousePointerVTBL3 (CoClassMetaInfo coClassMetaInfo) {
        // Any reordering below changes which Java method a native slot call reaches.
        super(coClassMetaInfo);
        // The trailing index marks the parameter that carries the return value.
        addMembers(new VirtualMethodCallback[] {
		    new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.MouseIcon() )
		    }, 0),
		    new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.MouseIcon()
		    }),
		    new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[] {
		        new Pointer( new MousePointer() )
		    }, 0),
		    new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[] {
		        new MousePointer()
		    })
        });
	}
}
