/*
 * Returns ItemDispatch2 views implemented by ApplicationDispatch7 and bound to the COM class
 * identified by classId. create instantiates the class in the given ClsCtx and runs it with
 * OleFunctions.oleRun, while fromUnknown reuses an object the caller already has and only asks it
 * for ApplicationDispatch7's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComSelectionFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static ItemDispatch2 create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ApplicationDispatch7 result = new com.evnorex.automation.dispatch2.ApplicationDispatch7(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return new ComSelectionFactory(this);
	}

	public ComSelectionFactory(ComSelectionFactory copyFrom)
	{
		super(copyFrom);
	}

	public ComSelectionFactory()
	{
	}

	/**
	 * Every instance, clones included, reports the one static class id.
	 */
	public CLSID getCLSID()
	{
		return classId;
	}

	public static ItemDispatch2 fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ApplicationDispatch7 result = new com.evnorex.automation.dispatch2.ApplicationDispatch7();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}
}
