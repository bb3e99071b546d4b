/*
 * Wraps a COM dispatch interface identified by a fixed interface ID; it adds no calls beyond what
 * IDispatchImpl inherits, and its constructors only forward to the superclass.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ApplicationEventsInterface;

public class ApplicationEvents extends IDispatchImpl implements ApplicationEventsInterface {

	public ApplicationEvents()
	{
	}

	protected ApplicationEvents(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public ApplicationEvents(IUnknown that) throws ComException
	{
		super(that);
	}

	public ApplicationEvents(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public ApplicationEvents(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public static final String INTERFACE_IDENTIFIER = "{000630B2-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads, so getIID hands out this same IID instance on every call.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	/**
	 * Builds a new wrapper of the same type around this one through the protected IUnknownImpl
	 * constructor.
	 */
	public Object clone()
	{
		return new ApplicationEvents(this);
	}
}
