/*
 * Builds the native dispatch table for a check-box control. The constructor passes the class
 * metadata to the IDispatch base table, then appends one callback for each property accessor, so
 * native callers reach Java code through fixed slots. Every entry returns an HResult status.
 * Getters receive a Pointer to an out value, and setters receive the value itself. All
 * registration happens once, inside the constructor, and the class keeps no fields of its own.
 */
package com.evnorex.personal.outlook.vtbl;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.Color2;

/**
 * Entries come in get-then-set pairs, one pair per property. Font is the exception: it has only a
 * getter here, so callers cannot replace the font object through this table.
 */
public class CheckBoxDispatch extends IDispatchVTBL
{
    public CheckBoxDispatch(CoClassMetaInfo info)
    {
        // Java requires super to come first, and the members added below are registered on top of
        // what the base table builds from info.
        super(info);

        // Entry order is slot order. Inserting, removing or reordering an entry shifts every later
        // slot, so any such change must match the interface definition that native code calls
        // through. The trailing 0 on each getter is the position of its Pointer in the one-element
        // parameter array. Setters carry no index because they write nothing back. Method names
        // are plain strings, so the compiler does not check any of them against a Java method.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getAccelerator", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setAccelerator", new HResult(),
                new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getAlignment", new HResult(),
                new Parameter[]{new Pointer(new Alignment())}, 0),
            new VirtualMethodCallback(this, "setAlignment", new HResult(),
                new Parameter[]{new Alignment()}),
            new VirtualMethodCallback(this, "getBackColor", new HResult(),
                new Parameter[]{new Pointer(new Color2())}, 0),
            new VirtualMethodCallback(this, "setBackColor", new HResult(),
                new Parameter[]{new Color2()}),
            new VirtualMethodCallback(this, "getBackStyle", new HResult(),
                new Parameter[]{new Pointer(new BackStyle())}, 0),
            new VirtualMethodCallback(this, "setBackStyle", new HResult(),
                new Parameter[]{new BackStyle()}),
            new VirtualMethodCallback(this, "getCaption", new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCaption", new HResult(),
                new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getEnabled", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setEnabled", new HResult(),
                new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getFont", new HResult(),
                new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
            new VirtualMethodCallback(this, "getForeColor", new HResult(),
                new Parameter[]{new Pointer(new Color2())}, 0),
            new VirtualMethodCallback(this, "setForeColor", new HResult(),
                new Parameter[]{new Color2()}),
            new VirtualMethodCallback(this, "getMouseIcon", new HResult(),
                new Parameter[]{new Pointer(new com.evnorex.personal.outlook.api.MouseIcon())}, 0),
            new VirtualMethodCallback(this, "setMouseIcon", new HResult(),
                new Parameter[]{new com.evnorex.personal.outlook.api.MouseIcon()}),
            new VirtualMethodCallback(this, "getMousePointer", new HResult(),
                new Parameter[]{new Pointer(new MousePointer())}, 0),
            new VirtualMethodCallback(this, "setMousePointer", new HResult(),
                new Parameter[]{new MousePointer()}),
            new VirtualMethodCallback(this, "getTripleState", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setTripleState", new HResult(),
                new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getValue", new HResult(),
                new Parameter[]{new Pointer(new Variant())}, 0),
            new VirtualMethodCallback(this, "setValue", new HResult(),
                new Parameter[]{new Variant()}),
            new VirtualMethodCallback(this, "getWordWrap", new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setWordWrap", new HResult(),
                new Parameter[]{new VariantBool()})
        });
    }
}
