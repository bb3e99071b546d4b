/*
 * Returns IWindowObject views implemented by WorkbookObjectWrapper for the COM class in classId.
 * create makes and runs a new instance in the given context, and fromUnknown binds the wrapper to
 * an interface queried from an object already in hand.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComWindowFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static IWindowObject fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.WorkbookObjectWrapper result = new com.evnorex.automation.dispatch2.WorkbookObjectWrapper();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	public ComWindowFactory()
	{
	}

	public static IWindowObject create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.WorkbookObjectWrapper result = new com.evnorex.automation.dispatch2.WorkbookObjectWrapper(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	/**
	 * Used by clone; the copy goes through CoClass's copy constructor.
	 */
	public ComWindowFactory(ComWindowFactory copyFrom)
	{
		super(copyFrom);
	}

	@Override
	public Object clone()
	{
		return new ComWindowFactory(this);
	}
}
