/*
 * Names one COM class by its CLSID and hands out ApplicationDispatch6 wrappers for it. A wrapper
 * comes either from creating and running a new object in a given ClsCtx, or from binding an
 * IUnknown the caller already holds.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ApplicationDispatch6;

public final class ApplicationDispatch6CoClass extends CoClass
{
	/**
	 * Built once at class initialization from a StringDecryptor.decrypt result. Both getCLSID and
	 * createApplicationDispatch6 use it.
	 */
	public final static CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(
			""));

	public ApplicationDispatch6CoClass()
	{
	}

	@Override
	public Object clone()
	{
		return new ApplicationDispatch6CoClass(this);
	}

	public ApplicationDispatch6CoClass(ApplicationDispatch6CoClass source)
	{
		super(source);
	}

	public static ApplicationDispatch6 wrapApplicationDispatch6(final IUnknown unknown)
			throws ComException
	{
		final com.evnorex.automation.dispatch2.ApplicationDispatch6 classInstance = new com.evnorex.automation.dispatch2.ApplicationDispatch6();
		// Asks the existing object for the wrapper's IID and binds classInstance to that
		// interface, so no new COM object is created.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ApplicationDispatch6 createApplicationDispatch6(final ClsCtx context)
			throws ComException
	{
		final com.evnorex.automation.dispatch2.ApplicationDispatch6 classInstance = new com.evnorex.automation.dispatch2.ApplicationDispatch6(
				CLASS_ID
				, context);
		// oleRun puts the newly created object into the running state before it is handed back.
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}
}
