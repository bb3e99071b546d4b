package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.Chart;

/**
 * CoClass ComCoClassBravo
 */
public final class ComCoClassBravo extends CoClass {
	public static final CLSID	CLASS_ID		= CLSID.create(unnamed.StringDecoder
														.decryptXorString(""));

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public ComCoClassBravo(ComCoClassBravo that) {
		super(that);
	}

	public ComCoClassBravo() {
		super();
	}

	@Override
	public Object clone() {
		return new ComCoClassBravo(this);
	}

	/**
	 * Creates and initializes an object of this coclass.
	 * 
	 * @return created and initialized object. Object is returned as Chart interface
	 * @see OleFunctions#oleRun
	 */
	public static Chart createRunning(ClsCtx ctx) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectRc aInterface = new com.evnorex.ole.wrappers.impl.ComObjectRc(CLASS_ID, ctx);
		OleFunctions.oleRun(aInterface);
		return aInterface;
	}

	/**
	 * Creates a wrapper for object of this coclass. <br>
	 * This does not create an object.
	 * 
	 * @return wrapper for object. Object is returned as Chart interface
	 * @param unkn
	 *            is an IUnknown interface from which wrapper must be constructed
	 */
	public static Chart queryFrom(IUnknown unkn) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectRc aInterface = new com.evnorex.ole.wrappers.impl.ComObjectRc();
		unkn.queryInterface(aInterface.getIID(), aInterface);
		return aInterface;
	}

}
