/*
 * Builds the native virtual table for a font dispatch interface. After the shared application,
 * class, session and parent getters, it pairs a getter and a setter for each of bold, italic,
 * name, size, strikethrough, underline and color. Each callback runs the Java method named in it
 * and returns an HRESULT; getters write their value through a pointer, and setters receive it
 * directly.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.FontColor;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Holds no state; the constructor alone defines the table.
 */
public class FontVTBL extends IDispatchVTBL
{
	/**
	 * Creates the virtual table with the interface's property callbacks.
	 * The trailing number of a getter is the index of its return-value parameter.
	 */
	public FontVTBL(CoClassMetaInfo aCoClass)
	{
		// Builds the IDispatch slots from the coclass metadata first, so the font entries come
		// after them.
		super(aCoClass);
		// The first four entries are read-only and match the leading slots of the collection
		// tables in this package, and the rest alternate get then set. Because slot order equals
		// array order, adding a property between existing pairs would shift every later slot. The
		// bold, italic, strikethrough and underline flags use VariantBool, the name a BStr, the
		// size an Int32, and the color a FontColor. A setter entry has no return index because its
		// one parameter is an input.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getBold", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setBold", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getItalic", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setItalic", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[]{new Pointer(new Int32())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setSize", new HResult(), new Parameter[]{new Int32()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getStrikethrough", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setStrikethrough", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnderline", new HResult(), new Parameter[]{new Pointer(new VariantBool())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnderline", new HResult(), new Parameter[]{new VariantBool()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getColor", new HResult(), new Parameter[]{new Pointer(new FontColor())},
				0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setColor", new HResult(), new Parameter[]{new FontColor()})
		});
	}
}
