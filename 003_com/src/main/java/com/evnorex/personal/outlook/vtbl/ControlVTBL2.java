/*
 * Describes the vtable for a control's dispatch interface, mapping each native slot to a
 * same-named Java method with an HRESULT status return. It consists of seven get/set pairs. Each
 * getter writes its value through a Pointer marked as return index 0, and each setter takes the
 * same value type directly.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.MousePointer;

/**
 * The entry order is the slot order native callers index into, so a pair must not be split or
 * reordered without changing the interface it serves.
 */
public class ControlVTBL2 extends IDispatchVTBL {

    /**
     * Colours use Color2 and the back style, mouse icon and mouse pointer use their own
     * marshalling types, so each getter's pointer wraps the same type its setter receives. For
     * example, getBackColor fills a Color2 through its pointer, while setBackColor is passed a
     * Color2 value and returns nothing but its status.
     */
    public ControlVTBL2 (CoClassMetaInfo coClassMetaInfo) {
        // The base constructor must see the metadata before any members are supplied, as Java
        // requires it to run first.
        super(coClassMetaInfo);
        // The trailing index marks the parameter that carries the return value.
        addMembers(new VirtualMethodCallback[] {
		    new VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.Color2() )
		    }, 0),
		    new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.Color2()
		    }),
		    new VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[] {
		        new Pointer( new BackStyle() )
		    }, 0),
		    new VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[] {
		        new BackStyle()
		    }),
		    new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.Color2() )
		    }, 0),
		    new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.Color2()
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
