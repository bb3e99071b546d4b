/*
 * Wraps one COM class, named by a single static CLSID, and returns ViewDispatch4 wrappers either
 * for a new instance or for an interface taken from an object the caller already holds. create
 * starts an instance in the given context and passes it through OleFunctions.oleRun, while
 * fromUnknown queries an existing IUnknown for the wrapper's IID instead.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComAppObject extends CoClass
{
	/**
	 * Built once when the class is initialized; getCLSID and create both read this one value.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return classId;
	}

	public ComAppObject(ComAppObject copyFrom)
	{
		super(copyFrom);
	}

	public ComAppObject()
	{
	}

	public static com.evnorex.automation.dispatch2.ViewDispatch4 fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ViewDispatch4 result = new com.evnorex.automation.dispatch2.ViewDispatch4();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	@Override
	public Object clone()
	{
		return new ComAppObject(this);
	}

	public static com.evnorex.automation.dispatch2.ViewDispatch4 create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ViewDispatch4 result = new com.evnorex.automation.dispatch2.ViewDispatch4(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}
}
