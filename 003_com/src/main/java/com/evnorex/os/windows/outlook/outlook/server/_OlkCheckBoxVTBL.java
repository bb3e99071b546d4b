/*
 * Builds the virtual method table for a control's dispatch interface covering accelerator,
 * caption, alignment, colours, back style, font, mouse cursor, enabled state, triple state, value
 * and word wrap. The IDispatchVTBL base is initialised from the coclass meta info, then
 * twenty-five callbacks are appended: twelve getter/setter pairs plus a lone getFont, because Font
 * has no setter here. Getters return through an out pointer and setters take the value directly,
 * and every callback reports an HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.FontImpl;
import com.evnorex.personal.outlook.api.PictureImpl;

/**
 * Value is typed as a Variant rather than a VariantBool, so its getter and setter carry any
 * variant, unlike the VariantBool flags Enabled, TripleState and WordWrap.
 */
public class _OlkCheckBoxVTBL
      extends IDispatchVTBL
{
    /**
     * Before Font the getters sit at odd positions, from getAccelerator at 1 to getEnabled at 11.
     * getFont takes 13 alone, so getForeColor lands at 14 and setWordWrap ends the list at 25.
     * Adding a setFont entry would shift all twelve later entries.
     */
    public _OlkCheckBoxVTBL(CoClassMetaInfo metaInfo)
    {
        // Text properties use BStr, colours use OLE_COLOR and flags use VariantBool. The template
        // type in each entry must match what the interface declares for that slot, since it fixes
        // how the argument is read from the native call.
        super(metaInfo);
    // getters pass 0 as the index of the out parameter holding the return value
    addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getAccelerator", new HResult(), new Parameter[] {
                    new Pointer(new BStr())},
                               0),
                new VirtualMethodCallback(this, "setAccelerator", new HResult(), new Parameter[] {
                    new BStr()}),
                new VirtualMethodCallback(this, "getAlignment", new HResult(), new Parameter[] {
                    new Pointer(new Alignment())},
                               0),
                new VirtualMethodCallback(this, "setAlignment", new HResult(), new Parameter[] {
                    new Alignment()}),
                new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] {
                    new Pointer(new Color2())},
                               0),
                new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] {
                    new Color2()}),
                new VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[] {
                    new Pointer(new BackStyle())},
                               0),
                new VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[] {
                    new BackStyle()}),
                new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] {
                    new Pointer(new BStr())},
                               0),
                new VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[] {
                    new BStr()}),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
                    new VariantBool()}),
                new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[] {
                    new Pointer(new FontImpl())},
                               0),
                new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] {
                    new Pointer(new Color2())},
                               0),
                new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] {
                    new Color2()}),
                new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[] {
                    new Pointer(new PictureImpl())},
                               0),
                new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[] {
                    new PictureImpl()}),
                new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[] {
                    new Pointer(new MousePointer())},
                               0),
                new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[] {
                    new MousePointer()}),
                new VirtualMethodCallback(this, "getTripleState", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setTripleState", new HResult(), new Parameter[] {
                    new VariantBool()}),
                new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[] {
                    new Pointer(new Variant())},
                               0),
                new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[] {
                    new Variant()}),
                new VirtualMethodCallback(this, "getWordWrap", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setWordWrap", new HResult(), new Parameter[] {
                    new VariantBool()})
                });
    }
}
