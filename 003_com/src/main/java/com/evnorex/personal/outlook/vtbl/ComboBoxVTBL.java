/*
 * Builds the native function table for a dispatch interface whose slots are property get/put pairs
 * for flags, colours, times, text, alignment and a Variant value, plus one method that takes no
 * arguments. The class extends JNIWrapper's IDispatchVTBL, hands it the coclass metadata, and then
 * appends one VirtualMethodCallback per slot. Each callback ties a method name to an HResult
 * return and to Parameter prototypes describing the native arguments. Reads receive a Pointer that
 * the callee writes the value through, writes receive the value itself, and the array order is the
 * slot order that native callers index into.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Style2;
import com.evnorex.personal.outlook.api.TextAlign;

/**
 * Holds no fields of its own. Its whole state is the inherited member list filled during
 * construction, so an instance is complete as soon as the constructor returns.
 */
public class ComboBoxVTBL extends IDispatchVTBL {
    /**
     * The coclass metadata is only forwarded to the base class and is not kept here. What happens
     * with a null or mismatched value is decided there, not in this class.
     */
    public ComboBoxVTBL(CoClassMetaInfo coclass) {
        // Java requires this call first, and it also means the base part of the table exists
        // before the interface's own slots are appended. In a COM dual interface those slots
        // follow the three IUnknown and four IDispatch entries.
        super(coclass);
        // Nothing else calls defineMembers, so the thirty-eight callbacks are registered once per
        // instance, before any caller can obtain the table.
        defineMembers();
    }

    // Callbacks are registered in the interface's vtable order.
    private void defineMembers() {
        // Each read entry takes a Pointer to the value type, and its trailing 0 marks that first
        // parameter as the one carrying the result back. Each write takes the bare value and has
        // no index. getFont is the only read without a matching write, and dropDown has an empty
        // parameter list. Moving or removing an entry shifts every later slot, so native calls
        // would reach the wrong callback with the wrong argument layout. For example, swapping
        // setAutoSize and getAutoWordSelect would pass a bool where a Pointer is expected.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoWordSelect", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoWordSelect", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[]{new Color2()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[]{new Pointer(new BackStyle())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[]{new BackStyle()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnterFieldBehavior", new HResult(), new Parameter[]{new Pointer(new EnterFieldBehavior())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnterFieldBehavior", new HResult(), new Parameter[]{new EnterFieldBehavior()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[]{new Color2()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getHideSelection", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setHideSelection", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReferenceTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReferenceTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getStyle", new HResult(), new Parameter[]{new Pointer(new Style2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setStyle", new HResult(), new Parameter[]{new Style2()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getText", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setText", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTextAlign", new HResult(), new Parameter[]{new Pointer(new TextAlign())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTextAlign", new HResult(), new Parameter[]{new TextAlign()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIntervalTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setIntervalTime", new HResult(), new Parameter[]{new Date()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "dropDown", new HResult(), new Parameter[]{}),
        });
    }
}
