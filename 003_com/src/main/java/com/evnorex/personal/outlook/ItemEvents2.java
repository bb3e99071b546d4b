/*
 * Java-side wrapper for a COM dispatch interface with a fixed interface ID; it adds no methods of
 * its own, and each constructor just forwards to IDispatchImpl.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ItemEventsInterface2;

public class ItemEvents2 extends IDispatchImpl implements ItemEventsInterface2 {

	public ItemEvents2()
	{
	}

	protected ItemEvents2(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public ItemEvents2(IUnknown that) throws ComException
	{
		super(that);
	}

	public ItemEvents2(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public ItemEvents2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public static final String INTERFACE_IDENTIFIER = "{000672F9-0000-0000-C000-000000000046}";
	/**
	 * Created once at class load from the string above, so getIID returns one shared IID.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	/**
	 * Returns a new ItemEvents2 built from this wrapper through the protected IUnknownImpl
	 * constructor.
	 */
	public Object clone()
	{
		return new ItemEvents2(this);
	}
}
