/*
 * Binds an event interface identified by INTERFACE_IDENTIFIER to a COM object through the
 * IDispatchImpl superclass. It adds no calls of its own: getIID returns the parsed identifier, and
 * clone wraps this instance in a new EventsDispatch.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.EventsInterface;

public class EventsDispatch
	extends com.jniwrapper.win32.automation.impl.IDispatchImpl
	implements EventsInterface
{
	public final static String INTERFACE_IDENTIFIER = "{000630F4-0000-0000-C000-000000000046}";

	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	public EventsDispatch()
	{
	}

	protected EventsDispatch(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public EventsDispatch(IUnknown that) throws ComException
	{
		super(that);
	}

	public EventsDispatch(CLSID clsid, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, dwClsContext);
	}

	public EventsDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public IID getIID()
	{
		return iid;
	}

	public Object clone()
	{
		// Passes this to the protected constructor, so the copy comes from the current wrapper
		// rather than a new COM instance.
		return new EventsDispatch(this);
	}
}
