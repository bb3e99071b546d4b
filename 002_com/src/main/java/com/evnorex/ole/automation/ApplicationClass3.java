/*
 * Gives one COM class identifier a Java face: bind asks an existing object for the
 * WorkbookDispatch interface, and create makes a new instance from CLASS_ID and runs it, both
 * returning the wrapper as ComWindowOps.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.WorkbookDispatch;
import unnamed.StringDecryptor;

public final class ApplicationClass3 extends CoClass
{

	public ApplicationClass3()
	{
	}

	public ApplicationClass3(ApplicationClass3 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new ApplicationClass3(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ComWindowOps bind(IUnknown iUnknown) throws ComException
	{
		WorkbookDispatch instance = new WorkbookDispatch();
		// The query fills the empty wrapper in place; if it throws, nothing is returned.
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ComWindowOps create(ClsCtx clsctx) throws ComException
	{
		WorkbookDispatch instance = new WorkbookDispatch(CLASS_ID, clsctx);
		// Runs the object before the caller sees it.
		OleFunctions.oleRun(instance);
		return instance;
	}

}
