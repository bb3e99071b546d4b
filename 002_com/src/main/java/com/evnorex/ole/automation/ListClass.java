/*
 * Binds or creates ComDispatchWrapper objects for one COM class and hands them out as
 * DocumentDispatch; CLASS_ID is the identifier both paths share.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComDispatchWrapper;
import unnamed.StringDecryptor;

public final class ListClass extends CoClass
{

	public ListClass()
	{
	}

	public ListClass(ListClass other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new ListClass(this);
	}

	/**
	 * Although declared after the constructors, it is assigned during class initialization, which
	 * finishes before any constructor runs.
	 */
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static DocumentDispatch bind(IUnknown iUnknown) throws ComException
	{
		ComDispatchWrapper instance = new ComDispatchWrapper();
		// The wrapper is both the source of the requested IID and the out-parameter of the query.
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static DocumentDispatch create(ClsCtx clsctx) throws ComException
	{
		ComDispatchWrapper instance = new ComDispatchWrapper(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}
