/*
 * Identifies one COM class by CLASS_ID and produces AutomationObject handles for it, either by
 * creating and running a new instance or by wrapping an existing IUnknown. Both paths build an
 * AutomationObjectImpl but return it as the AutomationObject interface, so callers depend only on
 * that interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationObjectImpl;
import unnamed.StringDecryptor;

public final class AutomationObjectCoClass extends CoClass
{
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(
			""));

	public AutomationObjectCoClass()
	{
	}

	@Override
	public Object clone()
	{
		return new AutomationObjectCoClass(this);
	}

	public AutomationObjectCoClass(final AutomationObjectCoClass source)
	{
		super(source);
	}

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static AutomationObject createAutomationObject(final ClsCtx context)
			throws ComException
	{
		// Constructing with CLASS_ID and the ClsCtx creates the COM object; oleRun then places it
		// in the running state.
		final AutomationObjectImpl classInstance = new AutomationObjectImpl(
				CLASS_ID,
				context);
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}

	public static AutomationObject wrapAutomationObject(final IUnknown unknown)
			throws ComException
	{
		final AutomationObjectImpl classInstance = new AutomationObjectImpl();
		// The default-constructed wrapper is bound through queryInterface to the object the caller
		// already holds.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}
}
