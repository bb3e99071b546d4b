/*
 * Produces Pane2 objects backed by AutomationDispatchAlt for the COM class in classId, either by
 * creating and running a fresh instance or by querying an existing IUnknown. Both paths declare
 * ComException, so a failed creation, run or interface query reaches the caller as that exception.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComDocumentFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public ComDocumentFactory()
	{
	}

	public static Pane2 create(ClsCtx clsCtx)
			throws ComException
	{
		// The class id and context choose what is instantiated; oleRun follows, so the object is
		// running before it is handed back.
		com.evnorex.automation.dispatch2.AutomationDispatchAlt result = new com.evnorex.automation.dispatch2.AutomationDispatchAlt(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return new ComDocumentFactory(this);
	}

	public ComDocumentFactory(ComDocumentFactory copyFrom)
	{
		super(copyFrom);
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static Pane2 fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.AutomationDispatchAlt result = new com.evnorex.automation.dispatch2.AutomationDispatchAlt();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}
}
