/*
 * Returns Options views implemented by RangeProxy for the COM class in classId, either as a newly
 * created and running instance or as an interface queried from an existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComTableFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	/**
	 * ClsCtx chooses where the server runs, for example in-process or as a local server; the
	 * instance passes through oleRun before it is returned.
	 */
	public static Options create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.RangeProxy result = new com.evnorex.automation.dispatch2.RangeProxy(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	public ComTableFactory(ComTableFactory copyFrom)
	{
		super(copyFrom);
	}

	public ComTableFactory()
	{
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	@Override
	public Object clone()
	{
		return new ComTableFactory(this);
	}

	public static Options fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.RangeProxy result = new com.evnorex.automation.dispatch2.RangeProxy();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}
}
