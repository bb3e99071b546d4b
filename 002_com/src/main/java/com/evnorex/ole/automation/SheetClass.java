/*
 * Exposes CollectionDispatch3 wrappers through IRange2 and ties them to the COM class whose
 * identifier is CLASS_ID; bind attaches to a supplied object, while create makes a new one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.CollectionDispatch3;
import unnamed.StringDecryptor;

public final class SheetClass extends CoClass
{

	public SheetClass()
	{
	}

	public SheetClass(SheetClass other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new SheetClass(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		// Every instance returns the same identifier, since it is a static field.
		return CLASS_ID;
	}

	public static IRange2 bind(IUnknown iUnknown) throws ComException
	{
		CollectionDispatch3 instance = new CollectionDispatch3();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static IRange2 create(ClsCtx clsctx) throws ComException
	{
		// A new CollectionDispatch3 is created in the requested context and then run.
		CollectionDispatch3 instance = new CollectionDispatch3(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}
