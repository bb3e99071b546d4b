package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

/**
 * CoClass ComCoClassCharlie
 */
public final class ComCoClassCharlie extends CoClass {
	public static final CLSID	CLASS_ID		= CLSID.create(unnamed.StringDecoder
														.decryptXorString(""));

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public ComCoClassCharlie(ComCoClassCharlie that) {
		super(that);
	}

	public ComCoClassCharlie() {
		super();
	}

	@Override
	public Object clone() {
		return new ComCoClassCharlie(this);
	}

	/**
	 * Creates and initializes an object of this coclass.
	 * 
	 * @return created and initialized object. Object is returned as ShapeCollection interface
	 * @see OleFunctions#oleRun
	 */
	public static ShapeCollection createRunning(ClsCtx ctx) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectBc aInterface = new com.evnorex.ole.wrappers.impl.ComObjectBc(CLASS_ID, ctx);
		OleFunctions.oleRun(aInterface);
		return aInterface;
	}

	/**
	 * Creates a wrapper for object of this coclass. <br>
	 * This does not create an object.
	 * 
	 * @return wrapper for object. Object is returned as ShapeCollection interface
	 * @param unkn
	 *            is an IUnknown interface from which wrapper must be constructed
	 */
	public static ShapeCollection queryFrom(IUnknown unkn) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectBc aInterface = new com.evnorex.ole.wrappers.impl.ComObjectBc();
		unkn.queryInterface(aInterface.getIID(), aInterface);
		return aInterface;
	}

}
