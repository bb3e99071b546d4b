/*
 * Describes the server-side virtual function table for a combo-box automation interface, so that
 * calls from COM clients reach Java methods by the names listed here. The constructor passes its
 * CoClassMetaInfo to IDispatchVTBL and then appends one VirtualMethodCallback per interface
 * method. Each callback ties a method name to an HResult result and to the native types of its
 * arguments. Property reads receive a Pointer to fill, property writes receive the value itself,
 * and dropDown takes nothing. COM callers reach methods by slot, so the order of the appended
 * entries is part of the binary contract.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;

/**
 * Holds no fields of its own. All it contributes is the list registered in the constructor, placed
 * on top of the IUnknown and IDispatch slots that IDispatchVTBL supplies.
 */
public class ComboBoxVtbl extends IDispatchVTBL {

    /**
     * The index argument is used here only to hand it to the superclass. Entries follow a fixed
     * get/set pattern. A getter such as getAutoSize is declared with one Parameter, a Pointer
     * around a VariantBool, and return index 0, so parameter 0 is the out-value the caller gets
     * back. Its setter takes the bare VariantBool and no index. getFont has no matching setter, so
     * Font can only be read through this table.
     */
    public ComboBoxVtbl(CoClassMetaInfo index) {
        // Runs before addMembers so the base dispatch slots are in place and the combo-box entries
        // are appended after them. Inserting, removing or reordering an entry below shifts every
        // later slot, and clients would then call the wrong method.
        super(index);

        // the trailing index marks the parameter that carries the return value
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getAutoWordSelect", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setAutoWordSelect", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[]{new Color2()}),
                new VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[]{new Pointer(new BackStyle())}, 0),
                new VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[]{new BackStyle()}),
                new VirtualMethodCallback(this, "getDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "setDate", new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getEnterFieldBehavior", new HResult(), new Parameter[]{new Pointer(new EnterFieldBehavior())}, 0),
                new VirtualMethodCallback(this, "setEnterFieldBehavior", new HResult(), new Parameter[]{new EnterFieldBehavior()}),
                new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[]{new Color2()}),
                new VirtualMethodCallback(this, "getHideSelection", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setHideSelection", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
                new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
                new VirtualMethodCallback(this, "getShowNoneButton", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setShowNoneButton", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getText", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setText", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getTextAlign", new HResult(), new Parameter[]{new Pointer(new TextAlign())}, 0),
                new VirtualMethodCallback(this, "setTextAlign", new HResult(), new Parameter[]{new TextAlign()}),
                new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "dropDown", new HResult(), new Parameter[]{})
        });
    }
}
