/*
 * Identifies one COM class by CLASS_ID and supplies ElementDispatch2 wrappers for it.
 * createElementDispatch2 builds a new object and runs it with oleRun, while wrapElementDispatch2
 * binds an existing IUnknown through queryInterface. The copy constructor backs clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ElementDispatch2;

public final class ElementDispatch2CoClass extends CoClass
{
	public final static CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(
			""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ElementDispatch2 createElementDispatch2(final ClsCtx context)
			throws ComException
	{
		// Creating the wrapper with CLASS_ID and the ClsCtx instantiates the COM object; the
		// following oleRun call brings it into the running state.
		final com.evnorex.automation.dispatch2.ElementDispatch2 classInstance = new com.evnorex.automation.dispatch2.ElementDispatch2(CLASS_ID,
				context);
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}

	public ElementDispatch2CoClass(final ElementDispatch2CoClass source)
	{
		super(source);
	}

	public static ElementDispatch2 wrapElementDispatch2(final IUnknown unknown)
			throws ComException
	{
		final com.evnorex.automation.dispatch2.ElementDispatch2 classInstance = new com.evnorex.automation.dispatch2.ElementDispatch2();
		// Binds the fresh wrapper to the caller's object by its IID instead of creating a new
		// instance.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}

	@Override
	public Object clone()
	{
		return new ElementDispatch2CoClass(this);
	}

	public ElementDispatch2CoClass()
	{
	}
}
