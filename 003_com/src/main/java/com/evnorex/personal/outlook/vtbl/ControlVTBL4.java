/*
 * Builds, for a COM server object, a table of native entry points, each tied by name to a Java
 * method. The constructor hands the class metadata to the IDispatch base table and then appends
 * one callback per property accessor. A native caller using a slot reaches the matching getter or
 * setter, with its arguments described by the listed JNIWrapper types. The array order fixes the
 * slot order, so entries must stay in the position the native interface expects.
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
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;

/**
 * Declares no fields or methods of its own, so to change what the interface exposes you edit the
 * array in the constructor. The rest of its behaviour comes from what IDispatchVTBL provides.
 */
public class ControlVTBL4 extends IDispatchVTBL {
	
	/**
	 * Passes the metadata to the superclass, then appends every entry in one addMembers call, with
	 * this table as the owner of each callback.
	 */
	public ControlVTBL4(CoClassMetaInfo clsMetaInfo) {
		super(clsMetaInfo);
		
		// Property pairs follow one pattern. A getter takes a Pointer wrapping the property type
		// and ends with 0, marking that pointer as where its result goes, while a setter takes the
		// bare value and has no result index. For example, getCaption writes a BStr through its
		// pointer and setCaption receives a BStr directly. getFont is the only property here
		// without a setter, so getForeColor occupies the slot right after it. Adding or removing
		// an entry shifts the slot of every later one.
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getAccelerator", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "setAccelerator", new HResult(), new Parameter[] { new BStr() }),
				new VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[] { new VariantBool() }),
				new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] { new Pointer(new Color2()) }, 0),
				new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] { new Color2() }),
				new VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[] { new Pointer(new BackStyle()) }, 0),
				new VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[] { new BackStyle() }),
				new VirtualMethodCallback(this, "getBorderStyle", new HResult(), new Parameter[] { new Pointer(new BorderStyle()) }, 0),
				new VirtualMethodCallback(this, "setBorderStyle", new HResult(), new Parameter[] { new BorderStyle() }),
				new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[] { new BStr() }),
				new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] { new VariantBool() }),
				new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[] { new Pointer(new com.evnorex.personal.outlook.Font2Impl()) }, 0),
				new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] { new Pointer(new Color2()) }, 0),
				new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] { new Color2() }),
				new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[] { new Pointer(new MouseIcon()) }, 0),
				new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[] { new MouseIcon() }),
				new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[] { new Pointer(new MousePointer()) }, 0),
				new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[] { new MousePointer() }),
				new VirtualMethodCallback(this, "getTextAlign", new HResult(), new Parameter[] { new Pointer(new TextAlign()) }, 0),
				new VirtualMethodCallback(this, "setTextAlign", new HResult(), new Parameter[] { new TextAlign() }),
				new VirtualMethodCallback(this, "getWordWrap", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "setWordWrap", new HResult(), new Parameter[] { new VariantBool() }),
				new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[] { new Pointer(new Variant()) }, 0),
				new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[] { new Variant() }),
				new VirtualMethodCallback(this, "getUseHeaderColor", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "setUseHeaderColor", new HResult(), new Parameter[] { new VariantBool() })
		});
	}
}
