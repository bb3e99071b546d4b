/*
 * Hands out ApplicationDispatch2 views implemented by DocumentDispatch7 for the COM class in
 * classId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComHyperlinkFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static ApplicationDispatch2 create(ClsCtx clsCtx)
			throws ComException
	{
		// A new instance is made in the caller's context and then passed to OleFunctions.oleRun;
		// the concrete DocumentDispatch7 is returned through its ApplicationDispatch2 type.
		com.evnorex.automation.dispatch2.DocumentDispatch7 result = new com.evnorex.automation.dispatch2.DocumentDispatch7(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	public ComHyperlinkFactory(ComHyperlinkFactory copyFrom)
	{
		super(copyFrom);
	}

	public ComHyperlinkFactory()
	{
	}

	@Override
	public Object clone()
	{
		return new ComHyperlinkFactory(this);
	}

	public static ApplicationDispatch2 fromUnknown(IUnknown unknown)
			throws ComException
	{
		// The wrapper starts unbound; queryInterface with the wrapper's own IID binds it to that
		// interface on unknown.
		com.evnorex.automation.dispatch2.DocumentDispatch7 result = new com.evnorex.automation.dispatch2.DocumentDispatch7();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	public CLSID getCLSID()
	{
		return classId;
	}
}
