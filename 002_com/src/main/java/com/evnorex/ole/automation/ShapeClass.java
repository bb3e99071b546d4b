/*
 * Creates or attaches VariantDispatch wrappers, returned as IPageSetup2, for the COM class
 * identified by CLASS_ID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.VariantDispatch;
import unnamed.StringDecryptor;

public final class ShapeClass extends CoClass
{

	public ShapeClass()
	{
	}

	public ShapeClass(ShapeClass other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new ShapeClass(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	/**
	 * Takes an existing IUnknown and returns a new wrapper for the interface named by the
	 * wrapper's IID; a ComException from the query propagates.
	 */
	public static IPageSetup2 bind(IUnknown iUnknown) throws ComException
	{
		VariantDispatch instance = new VariantDispatch();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static IPageSetup2 create(ClsCtx clsctx) throws ComException
	{
		// The context flags decide where the object is created before it is run.
		VariantDispatch instance = new VariantDispatch(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}
