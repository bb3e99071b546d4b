/*
 * Names one COM class by its CLSID and hands out ApplicationDispatch8 wrappers for it.
 * createApplicationDispatch8 makes and runs a new object, wrapApplicationDispatch8 binds an
 * existing IUnknown, and the copy constructor backs clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ApplicationDispatch8;

public final class ApplicationDispatch8CoClass extends CoClass
{
	public final static CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(
			""));

	public static ApplicationDispatch8 createApplicationDispatch8(final ClsCtx context)
			throws ComException
	{
		// Creates the object of CLASS_ID in the requested ClsCtx, then oleRun moves it into the
		// running state before it is returned.
		com.evnorex.automation.dispatch2.ApplicationDispatch8 classInstance = new com.evnorex.automation.dispatch2.ApplicationDispatch8(CLASS_ID, context);
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}

	public static ApplicationDispatch8 wrapApplicationDispatch8(IUnknown unknown)
			throws ComException
	{
		final com.evnorex.automation.dispatch2.ApplicationDispatch8 classInstance = new com.evnorex.automation.dispatch2.ApplicationDispatch8();
		// queryInterface fills the empty wrapper with the existing object's interface for the
		// wrapper's IID. The caller's IUnknown still refers to that same object.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	@Override
	public Object clone()
	{
		// Goes through the copy constructor, so the copy has this class's type and whatever state
		// CoClass copies from the source.
		return new ApplicationDispatch8CoClass(this);
	}

	public ApplicationDispatch8CoClass(ApplicationDispatch8CoClass source)
	{
		super(source);
	}

	public ApplicationDispatch8CoClass()
	{
	}
}
