package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

/**
 * CoClass ComCoClassHotel
 */
public final class ComCoClassHotel extends CoClass {
	public static final CLSID	CLASS_ID		= CLSID.create(unnamed.StringDecoder
														.decryptXorString(""));

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public ComCoClassHotel(ComCoClassHotel that) {
		super(that);
	}

	public ComCoClassHotel() {
		super();
	}

	@Override
	public Object clone() {
		return new ComCoClassHotel(this);
	}

	/**
	 * Creates and initializes an object of this coclass.
	 * 
	 * @return created and initialized object. Object is returned as OfficeShape interface
	 * @see OleFunctions#oleRun
	 */
	public static OfficeShape createRunning(ClsCtx ctx) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectZd aInterface = new com.evnorex.ole.wrappers.impl.ComObjectZd(CLASS_ID, ctx);
		OleFunctions.oleRun(aInterface);
		return aInterface;
	}

	/**
	 * Creates a wrapper for object of this coclass. <br>
	 * This does not create an object.
	 * 
	 * @return wrapper for object. Object is returned as OfficeShape interface
	 * @param unkn
	 *            is an IUnknown interface from which wrapper must be constructed
	 */
	public static OfficeShape queryFrom(IUnknown unkn) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectZd aInterface = new com.evnorex.ole.wrappers.impl.ComObjectZd();
		unkn.queryInterface(aInterface.getIID(), aInterface);
		return aInterface;
	}

}
