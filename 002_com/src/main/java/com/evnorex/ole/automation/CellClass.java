/*
 * Factory for QueryImpl wrappers typed as LookupDispatch, keyed by a single CLASS_ID; bind reuses
 * an object the caller holds, while create starts a fresh one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.QueryImpl;
import unnamed.StringDecryptor;

public final class CellClass extends CoClass
{

	/**
	 * Computed in the static initializer, so an exception here fails class initialization on first
	 * use.
	 */
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public CellClass()
	{
	}

	public CellClass(CellClass other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new CellClass(this);
	}

	public static LookupDispatch bind(IUnknown iUnknown) throws ComException
	{
		QueryImpl instance = new QueryImpl();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static LookupDispatch create(ClsCtx clsctx) throws ComException
	{
		// The constructor uses CLASS_ID and the caller's context to create the instance.
		QueryImpl instance = new QueryImpl(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}
