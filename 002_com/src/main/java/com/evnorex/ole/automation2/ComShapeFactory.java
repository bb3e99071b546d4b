/*
 * Returns ApplicationDispatch4 views implemented by ElementDispatch5 for the COM class in classId.
 * create builds and runs a new instance through OleFunctions.oleRun, and fromUnknown attaches the
 * wrapper to an interface queried from an existing object.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComShapeFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	/**
	 * classId plays no part here: the object is whatever the caller obtained, and only the
	 * wrapper's interface id is requested from it.
	 */
	public static ApplicationDispatch4 fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ElementDispatch5 result = new com.evnorex.automation.dispatch2.ElementDispatch5();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	public ComShapeFactory(ComShapeFactory copyFrom)
	{
		super(copyFrom);
	}

	public ComShapeFactory()
	{
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	@Override
	public Object clone()
	{
		return new ComShapeFactory(this);
	}

	public static ApplicationDispatch4 create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.ElementDispatch5 result = new com.evnorex.automation.dispatch2.ElementDispatch5(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}
}
