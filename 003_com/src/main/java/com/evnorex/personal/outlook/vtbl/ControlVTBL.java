/*
 * Builds the native virtual table for a control's dispatch interface, made almost entirely of
 * property accessor pairs. For each property, a get callback writes the current value through a
 * pointer and a set callback receives the new value directly, and every entry returns an HRESULT.
 * The properties are accelerator, alignment, back color and style, caption, enabled, font, fore
 * color, group name, mouse icon and pointer, value, and word wrap.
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
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.MousePointer;

/**
 * Keeps no fields; all of its behavior is the callback list registered in the constructor.
 */
public class ControlVTBL extends IDispatchVTBL {
/**
 * Creates the virtual table with the interface's property callbacks.
 * The trailing number of a getter is the index of its return-value parameter.
 */
public ControlVTBL(CoClassMetaInfo aCoClass) {
	// Passes the coclass metadata up so the IDispatch slots exist before the property entries are
	// appended.
	super(aCoClass);
	// Getters and setters alternate, get before set, and this order is the slot order clients call
	// by, so a new property pair has to go where the interface places it rather than at a
	// convenient spot. Font is the one property with only a getter, and it returns a pointer to
	// Font2Impl rather than a plain value type, so clients can read it but no slot assigns it.
	// Setter entries give no return index because their single parameter is an input, while
	// getters give 0 because the out pointer is their only parameter. Value is a Variant in both
	// directions.
	addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccelerator", new HResult(), new Parameter[]{new Pointer(new BStr())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setAccelerator", new HResult(), new Parameter[]{new BStr()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getAlignment", new HResult(), new Parameter[]{new Pointer(new Alignment())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setAlignment", new HResult(), new Parameter[]{new Alignment()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[]{new Pointer(new Color2())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[]{new Color2()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[]{new Pointer(new BackStyle())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[]{new BackStyle()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[]{new Pointer(new BStr())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[]{new BStr()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())},
					0),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[]{new Pointer(new Color2())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[]{new Color2()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getGroupName", new HResult(), new Parameter[]{new Pointer(new BStr())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setGroupName", new HResult(), new Parameter[]{new BStr()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{new Pointer(new Variant())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{new Variant()}),
		new CoInterfaceVTBL.VirtualMethodCallback(this, "getWordWrap", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
					0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setWordWrap", new HResult(), new Parameter[]{new VariantBool()})
	});
}
}
