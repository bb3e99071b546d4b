/*
 * Describes the COM virtual table of a list box control, so that native callers reach Java methods
 * through JNIWrapper callbacks. The constructor passes the meta info to the IDispatch base and
 * then registers one ordered array. It holds paired getters and setters for appearance and state,
 * the read-only list count and font, indexed access to item text and selection, and the
 * list-editing calls copy, clear, addItem and removeItem.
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
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.MatchEntry;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.MultiSelect;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;

/**
 * Declares no fields and no overrides; all of its behavior is the member table registered in the
 * constructor.
 */
public class ListBoxVTBL extends IDispatchVTBL {

	/**
	 * The Parameter objects built here describe each slot's argument types: Int32 for row indexes,
	 * counts and the top index, BStr for text, VariantBool for flags and Variant for the value.
	 */
	public ListBoxVTBL(CoClassMetaInfo metaInfo) {
		super(metaInfo);
		// Slots are called by position, so this order has to match the layout the native side
		// expects, and moving one entry shifts every later slot. Simple getters take one Pointer
		// and pass 0 as its result index. The indexed getters getItem and getSelected take the
		// Int32 row first and the out Pointer second, which is why they pass 1. For example,
		// reading the text of row 3 passes 3 at position 0 and a BStr pointer at position 1.
		// setItem and setSelected take the row and then the new value. copy and clear take no
		// arguments, and removeItem takes only a row.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getBorderStyle", new HResult(), new Parameter[] {new Pointer(new BorderStyle())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setBorderStyle", new HResult(), new Parameter[]{new BorderStyle()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[]{new Color2()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[]{new Color2()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[]{new VariantBool()}),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMatchEntry", new HResult(), new Parameter[]{new Pointer(new MatchEntry())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMatchEntry", new HResult(), new Parameter[]{new MatchEntry()}),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMultiSelect", new HResult(), new Parameter[]{new Pointer(new MultiSelect())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMultiSelect", new HResult(), new Parameter[]{new MultiSelect()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getText", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setText", new HResult(), new Parameter[]{new BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getTextAlign", new HResult(), new Parameter[]{new Pointer(new TextAlign())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setTextAlign", new HResult(), new Parameter[]{new TextAlign()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getTopIndex", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setTopIndex", new HResult(), new Parameter[]{new Int32()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{new Variant()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getListIndex", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setListIndex", new HResult(), new Parameter[]{new Int32()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getListCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[]{new Int32(), new Pointer(new BStr())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setItem", new HResult(), new Parameter[]{new Int32(), new BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getSelected", new HResult(), new Parameter[]{new Int32(), new Pointer(new VariantBool())}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setSelected", new HResult(), new Parameter[]{new Int32(), new VariantBool()}),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "clear", new HResult(), new Parameter[]{}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "addItem", new HResult(), new Parameter[]{new BStr(), new Variant()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "removeItem", new HResult(), new Parameter[]{new Int32()}),
		});
	}
}
