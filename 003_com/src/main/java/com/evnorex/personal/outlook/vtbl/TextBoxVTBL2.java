/*
 * Builds the COM dispatch table for a text box control served from Java through JNIWrapper. The
 * constructor passes the coclass meta-information to the IDispatch base table and then appends
 * entries for the control's properties and methods. Properties come as get/set pairs: the getter
 * writes its result through a Pointer and the setter receives the bare value. Font, list count and
 * selected text have getters only. cut, copy, paste, clear and dropDown take no arguments and
 * return only an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.ControlStyle;
import com.evnorex.personal.outlook.api.DragBehavior;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;

/**
 * The value type in each entry fixes how that argument is marshalled. VariantBool is used for
 * flags, Int32 for lengths, indexes and positions, BStr for strings and Variant for the value
 * property and addItem's second argument. The project's own api types cover colors, styles,
 * alignment and mouse settings. Changing one type, or adding or removing one Pointer wrapper,
 * changes what a native caller must pass for that slot.
 */
public class TextBoxVTBL2 extends IDispatchVTBL {
    /**
     * Array order is the slot order callers index by, so each entry's position must follow the
     * interface's declared method order; inserting, dropping or swapping an entry moves every
     * later method. getItem is the only entry with an input ahead of its output. It takes an Int32
     * and a Pointer to a BStr, and its trailing 1 names the second parameter, the Pointer, as the
     * result. Every other getter has a single parameter and index 0.
     */
    public TextBoxVTBL2(CoClassMetaInfo meta){
        // Base construction comes first so the inherited IUnknown and IDispatch slots precede the
        // text box entries. The parameter objects built below serve as type descriptions, and none
        // of their values is read here. Setters, addItem, removeItem and the no-argument actions
        // pass no index, since they return nothing beyond the HResult.
        super(meta);

        // The trailing index marks the out-parameter that carries the return value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getAutoSize",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setAutoSize",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getAutoTab",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setAutoTab",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getAutoWordSelect",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setAutoWordSelect",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getBackColor",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Color2()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setBackColor",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Color2())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getBorderStyle",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new BorderStyle()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setBorderStyle",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new BorderStyle())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getDragBehavior",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new DragBehavior()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setDragBehavior",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new DragBehavior())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getEnabled",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setEnabled",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getEnterFieldBehavior",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new EnterFieldBehavior()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setEnterFieldBehavior",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new EnterFieldBehavior())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getFont",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new com.evnorex.personal.outlook.Font2Impl()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getForeColor",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Color2()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setForeColor",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Color2())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getHideSelection",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setHideSelection",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getLocked",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setLocked",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getMaxLength",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setMaxLength",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getMouseIcon",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new MouseIcon()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setMouseIcon",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new MouseIcon())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getMousePointer",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new MousePointer()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setMousePointer",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new MousePointer())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getSelectionMargin",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new VariantBool()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setSelectionMargin",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new VariantBool())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getStyle",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new ControlStyle()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setStyle",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new ControlStyle())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getText",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new BStr()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setText",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new BStr())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getTextAlign",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new TextAlign()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setTextAlign",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new TextAlign())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getTopIndex",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setTopIndex",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getValue",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Variant()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setValue",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Variant())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getListIndex",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setListIndex",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getListCount",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getSelStart",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setSelStart",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getSelLength",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new Int32()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setSelLength",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getSelText",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Pointer(
                                                new BStr()
                                        ))
                                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "getItem",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32()),
                                        (new Pointer(
                                                new BStr()
                                        ))
                                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "setItem",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32()),
                                        (new BStr())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "cut",
                        (new HResult()),
                        new Parameter[]
                                {}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "copy",
                        (new HResult()),
                        new Parameter[]
                                {}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "paste",
                        (new HResult()),
                        new Parameter[]
                                {}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "clear",
                        (new HResult()),
                        new Parameter[]
                                {}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "addItem",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new BStr()),
                                        (new Variant())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "removeItem",
                        (new HResult()),
                        new Parameter[]
                                {
                                        (new Int32())
                                }),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        "dropDown",
                        (new HResult()),
                        new Parameter[] {})
        });
    }
}
