/*
 * Registers the native method slots of a control-style dispatch interface: the enabled flag, mouse
 * icon and mouse pointer as read/write pairs, and read-only preferred width and height. Each
 * getter's single pointer argument, at index 0, receives the value; each setter takes the value
 * directly and returns only its HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.MousePointer;

public class ControlVTBL3 extends IDispatchVTBL {

    public ControlVTBL3(CoClassMetaInfo coClassMetaInfo) {
        // Passes the coclass metadata to the IDispatch base before any slot is added.
        super(coClassMetaInfo);
        // The getter and setter of one property sit next to each other, getter first; keep that
        // order, since each entry's position is its slot number.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
                new Pointer(((new VariantBool())))
            }, 0), new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
                new VariantBool()
            }), new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[] {
                new Pointer(((new MouseIcon())))
            }, 0), new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[] {
                new MouseIcon()
            }), new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[] {
                new Pointer(((new MousePointer())))
            }, 0), new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[] {
                new MousePointer()
            }), new VirtualMethodCallback(this, "getPreferredWidth", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "getPreferredHeight", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0)
        });
    }
}
