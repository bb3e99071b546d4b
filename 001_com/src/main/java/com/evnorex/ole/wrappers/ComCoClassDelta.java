package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

/**
 * CoClass ComCoClassDelta
 */
public final class ComCoClassDelta extends CoClass {
	public static final CLSID	CLASS_ID		= CLSID.create(unnamed.StringDecoder
														.decryptXorString(""));

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public ComCoClassDelta(ComCoClassDelta that) {
		super(that);
	}

	public ComCoClassDelta() {
		super();
	}

	@Override
	public Object clone() {
		return new ComCoClassDelta(this);
	}

	/**
	 * Creates and initializes an object of this coclass.
	 * 
	 * @return created and initialized object. Object is returned as AutoControl interface
	 * @see OleFunctions#oleRun
	 */
	public static AutoControl createRunning(ClsCtx ctx) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectWi aInterface = new com.evnorex.ole.wrappers.impl.ComObjectWi(CLASS_ID, ctx);
		OleFunctions.oleRun(aInterface);
		return aInterface;
	}

	/**
	 * Creates a wrapper for object of this coclass. <br>
	 * This does not create an object.
	 * 
	 * @return wrapper for object. Object is returned as AutoControl interface
	 * @param unkn
	 *            is an IUnknown interface from which wrapper must be constructed
	 */
	public static AutoControl queryFrom(IUnknown unkn) throws ComException {
		com.evnorex.ole.wrappers.impl.ComObjectWi aInterface = new com.evnorex.ole.wrappers.impl.ComObjectWi();
		unkn.queryInterface(aInterface.getIID(), aInterface);
		return aInterface;
	}

}
