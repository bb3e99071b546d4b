/*
 * Identifies one COM class by CLASS_ID and supplies ComDispatch wrappers for it. createComDispatch
 * starts a fresh object in the given ClsCtx and runs it, while wrapComDispatch attaches to an
 * object the caller already has.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ComDispatch;

public final class ComDispatchCoClass extends CoClass
{
	public final static CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(
			""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ComDispatch wrapComDispatch(final IUnknown unknown) throws ComException
	{
		final com.evnorex.automation.dispatch2.ComDispatch classInstance = new com.evnorex.automation.dispatch2.ComDispatch();
		// Requests the wrapper's own IID from the existing object and stores the resulting
		// interface in classInstance.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}

	public ComDispatchCoClass(final ComDispatchCoClass source)
	{
		super(source);
	}

	public ComDispatchCoClass()
	{
	}

	@Override
	public Object clone()
	{
		return new ComDispatchCoClass(this);
	}

	public static ComDispatch createComDispatch(final ClsCtx context) throws ComException
	{
		// The constructor creates the COM object for CLASS_ID in the given context; oleRun then
		// puts it into the running state before the caller gets it.
		final com.evnorex.automation.dispatch2.ComDispatch classInstance = new com.evnorex.automation.dispatch2.ComDispatch(CLASS_ID, context);
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}
}
