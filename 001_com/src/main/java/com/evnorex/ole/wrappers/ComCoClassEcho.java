package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

/**
 * CoClass ComCoClassEcho
 */
public final class ComCoClassEcho extends CoClass {
	public static final CLSID	CLASS_ID		= CLSID.create(unnamed.StringDecoder
														.decryptXorString(""));

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public ComCoClassEcho(ComCoClassEcho that) {
		super(that);
	}

	public ComCoClassEcho() {
		super();
	}

	@Override
	public Object clone() {
		return new ComCoClassEcho(this);
	}

	/**
	 * Creates and initializes an object of this coclass.
	 * 
	 * @return created and initialized object. Object is returned as Paragraph4 interface
	 * @see OleFunctions#oleRun
	 */
	public static Paragraph4 createRunning(ClsCtx ctx) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectYi aInterface = new com.evnorex.ole.wrappers.impl.ComObjectYi(CLASS_ID, ctx);
		OleFunctions.oleRun(aInterface);
		return aInterface;
	}

	/**
	 * Creates a wrapper for object of this coclass. <br>
	 * This does not create an object.
	 * 
	 * @return wrapper for object. Object is returned as Paragraph4 interface
	 * @param unkn
	 *            is an IUnknown interface from which wrapper must be constructed
	 */
	public static Paragraph4 queryFrom(IUnknown unkn) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectYi aInterface = new com.evnorex.ole.wrappers.impl.ComObjectYi();
		unkn.queryInterface(aInterface.getIID(), aInterface);
		return aInterface;
	}

}
