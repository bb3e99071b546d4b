/*
 * Describes the COM vtable for a text box control: 62 callbacks, each returning an HRESULT,
 * appended in interface order after the inherited IUnknown and IDispatch slots, so clients that
 * call by offset reach the matching Java method. Most entries are property pairs, where the getter
 * writes through a Pointer out parameter and the setter takes the value directly. Font and SelText
 * are read only, and the Font getter hands back a Font2Impl. Four commands take no arguments at
 * all. The table holds no state; everything it does is fixed when the constructor registers the
 * entries.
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
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.Scrollbars;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.DragBehavior;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;

/**
 * A subclass of the dispatch table that only adds entries: the inherited part answers IUnknown and
 * IDispatch calls, and the added part maps each later slot to a callback name. The text box
 * entries carry no Application, Class, Session or Parent header, so the first added slot belongs
 * to AutoSize.
 */
public class TextBoxVTBL extends IDispatchVTBL {

    /**
     * The meta info describes the coclass served through this table and is passed unchanged to the
     * base class. The Parameter objects built here serve as type descriptions for marshaling each
     * argument, and a fresh set is built for each table constructed. Text, PasswordChar and
     * SelText travel as BStr, Value as Variant, the two colours as Color2, and MaxLength, SelStart
     * and SelLength as Int32, so any type change must match the interface's declared argument
     * type.
     */
    public TextBoxVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Calling the base constructor first lets the inherited slots exist before the list is
        // appended. With seven slots ahead, getAutoSize is slot 7 and setAutoSize slot 8. getFont
        // at slot 25 has no setter, so getForeColor follows at slot 26. getSelText at slot 62 is
        // read only, cut, copy, paste and clear fill slots 63 to 66 with empty parameter arrays,
        // and setEnableRichText closes the table at slot 68. Inserting or dropping any entry
        // shifts every slot after it, so the list must match the interface exactly.
        super(coClassMetaInfo);

        // the trailing 0 marks the first parameter as the out/return value
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback( this, "getAutoSize",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setAutoSize",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getAutoTab",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setAutoTab",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getAutoWordSelect",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setAutoWordSelect",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getBackColor",new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new VirtualMethodCallback( this, "setBackColor",new HResult(), new Parameter[]{new Color2()}),
                new VirtualMethodCallback( this, "getBorderStyle",new HResult(), new Parameter[]{new Pointer(new BorderStyle())}, 0),
                new VirtualMethodCallback( this, "setBorderStyle",new HResult(), new Parameter[]{new BorderStyle()}),
                new VirtualMethodCallback( this, "getDragBehavior",new HResult(), new Parameter[]{new Pointer(new DragBehavior())}, 0),
                new VirtualMethodCallback( this, "setDragBehavior",new HResult(), new Parameter[]{new DragBehavior()}),
                new VirtualMethodCallback( this, "getEnabled",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setEnabled",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getEnterFieldBehavior",new HResult(), new Parameter[]{new Pointer(new EnterFieldBehavior())}, 0),
                new VirtualMethodCallback( this, "setEnterFieldBehavior",new HResult(), new Parameter[]{new EnterFieldBehavior()}),
                new VirtualMethodCallback( this, "getEnterKeyBehavior",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setEnterKeyBehavior",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getFont",new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
                new VirtualMethodCallback( this, "getForeColor",new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
                new VirtualMethodCallback( this, "setForeColor",new HResult(), new Parameter[]{new Color2()}),
                new VirtualMethodCallback( this, "getHideSelection",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setHideSelection",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getIntegralHeight",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setIntegralHeight",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getLocked",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setLocked",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getMaxLength",new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "setMaxLength",new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback( this, "getMouseIcon",new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
                new VirtualMethodCallback( this, "setMouseIcon",new HResult(), new Parameter[]{new MouseIcon()}),
                new VirtualMethodCallback( this, "getMousePointer",new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
                new VirtualMethodCallback( this, "setMousePointer",new HResult(), new Parameter[]{new MousePointer()}),
                new VirtualMethodCallback( this, "getMultiLine",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setMultiLine",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getPasswordChar",new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "setPasswordChar",new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback( this, "getScrollbars",new HResult(), new Parameter[]{new Pointer(new Scrollbars())}, 0),
                new VirtualMethodCallback( this, "setScrollbars",new HResult(), new Parameter[]{new Scrollbars()}),
                new VirtualMethodCallback( this, "getSelectionMargin",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setSelectionMargin",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getTabKeyBehavior",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setTabKeyBehavior",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getText",new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "setText",new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback( this, "getTextAlign",new HResult(), new Parameter[]{new Pointer(new TextAlign())}, 0),
                new VirtualMethodCallback( this, "setTextAlign",new HResult(), new Parameter[]{new TextAlign()}),
                new VirtualMethodCallback( this, "getValue",new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback( this, "setValue",new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback( this, "getWordWrap",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setWordWrap",new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getSelStart",new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "setSelStart",new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback( this, "getSelLength",new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "setSelLength",new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback( this, "getSelText",new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "cut",new HResult(), new Parameter[0]),
                new VirtualMethodCallback( this, "copy",new HResult(), new Parameter[0]),
                new VirtualMethodCallback( this, "paste",new HResult(), new Parameter[0]),
                new VirtualMethodCallback( this, "clear",new HResult(), new Parameter[0]),
                new VirtualMethodCallback( this, "getEnableRichText",new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setEnableRichText",new HResult(), new Parameter[]{new VariantBool()}),
        });
    }
}
