/*
 * Builds the native function table for a second dispatch interface made only of property
 * accessors: caption and accelerator text, flags such as enabled, word wrap and drop arrow, mouse
 * and picture settings, and alignments. The base IDispatchVTBL receives the coclass metadata, and
 * the constructor then appends one callback per slot in array order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.PictureAlignType;

/**
 * Keeps no state beyond the inherited member list. It has no argument-free method, so every slot
 * is either a read or a write of one property.
 */
public class CommandButtonVTBL extends IDispatchVTBL {
    /**
     * Takes the coclass metadata only to pass it on; no copy is held here.
     */
    public CommandButtonVTBL(CoClassMetaInfo coclass) {
        // Runs before any slot is appended, so the base class's share of the table comes ahead of
        // the entries below.
        super(coclass);
        // This is the only call to defineMembers, so each instance registers its twenty-three
        // callbacks once.
        defineMembers();
    }

    // Callbacks are registered in the interface's vtable order.
    private void defineMembers() {
        // Reads pass a Pointer with index 0, naming it as the out parameter, while writes pass the
        // value alone. getPicture and setPicture use the MouseIcon type as their argument, so the
        // picture and mouse icon slots marshal the same way. getFont is the one read with no write
        // partner.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccelerator", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAccelerator", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getWordWrap", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setWordWrap", new HResult(), new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getTextAlign", new HResult(), new Parameter[]{new Pointer(new TextAlign())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setTextAlign", new HResult(), new Parameter[]{new TextAlign()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPicture", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setPicture", new HResult(), new Parameter[]{new MouseIcon()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getPictureAlignment", new HResult(), new Parameter[]{new Pointer(new PictureAlignType())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setPictureAlignment", new HResult(), new Parameter[]{new PictureAlignType()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayDropArrow", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setDisplayDropArrow", new HResult(), new Parameter[]{new VariantBool()}),
        });
    }
}
