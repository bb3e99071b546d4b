/*
 * Builds the COM virtual table for a label-style dispatch interface, so that native callers reach
 * Java methods named in JNIWrapper callbacks. The constructor hands the class meta info to the
 * IDispatch base and then appends the label's property accessors: alignment, caption, font, fore
 * color, enabled state, mouse icon and mouse pointer.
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
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;

public class LabelVTBL extends IDispatchVTBL {

	public LabelVTBL(CoClassMetaInfo metaInfo) {
		// The IDispatch base builds the dispatch part of the table from the meta info before the
		// label entries below are added to it.
		super(metaInfo);
		// Native callers index this array by slot position, so moving or inserting an entry shifts
		// every later slot away from where callers look for it. Each getter takes a single Pointer
		// to its value type and passes 0 to mark that pointer as the returned value. Each setter
		// takes the bare value and gives no index. getFont has no matching setter, so the font can
		// only be read through this table.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getAlignment", new HResult(), new Parameter[] {new Pointer(new Alignment())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setAlignment", new HResult(), new Parameter[]{new Alignment()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[]{new BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Font2Impl())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[]{new Pointer(new Color2())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[]{new Color2()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[]{new Pointer(new MouseIcon())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[]{new MouseIcon()}),

			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[]{new Pointer(new MousePointer())}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[]{new MousePointer()}),
		});
	}
}
